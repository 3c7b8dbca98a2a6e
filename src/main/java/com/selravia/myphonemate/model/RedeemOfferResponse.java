/*
 * Extends BaseModel with a list of RedeemPointOffer items read from the JSON array under "data".
 * The list stays null, not empty, when the key is missing.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RedeemOfferResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<RedeemPointOffer> data = null;

    public ArrayList<RedeemPointOffer> getData() {
        return data;
    }

    public void setData(ArrayList<RedeemPointOffer> data) {
        this.data = data;
    }

}
