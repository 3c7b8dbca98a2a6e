/*
 * Gson wrapper that adds one ContactData object under "data" to the BaseModel fields; data is null
 * if the reply lacks that key.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactResponse extends BaseModel implements Serializable
{

    @SerializedName("data")
    @Expose
    private ContactData data;

    public ContactData getData() {
        return data;
    }

    public void setData(ContactData data) {
        this.data = data;
    }

}
