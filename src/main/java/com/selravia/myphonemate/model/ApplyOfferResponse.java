/*
 * Gson model for an offer-apply reply that reads the "data" object as OfferData alongside the
 * fields from BaseModel; data stays null when that key is absent.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApplyOfferResponse extends BaseModel implements Serializable
{

    @SerializedName("data")
    @Expose
    private OfferData data;

    public OfferData getData() {
        return data;
    }

    public void setData(OfferData data) {
        this.data = data;
    }

}
