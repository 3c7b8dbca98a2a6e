/*
 * Gson wrapper for the contact-submit reply that reads its "data" object into ContactSubmitData
 * alongside the BaseModel fields; a missing key leaves data null.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactSubmitResponse extends BaseModel implements Serializable
{

    @SerializedName("data")
    @Expose
    private ContactSubmitData data;

    public ContactSubmitData getData() {
        return data;
    }

    public void setData(ContactSubmitData data) {
        this.data = data;
    }

}
