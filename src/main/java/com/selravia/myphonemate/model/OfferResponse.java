/*
 * BaseModel envelope whose "data" array is read into a list of OfferData.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OfferResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<OfferData> data = null;

    /**
     * Null when "data" is missing.
     */
    public ArrayList<OfferData> getData() {
        return data;
    }

    public void setData(ArrayList<OfferData> data) {
        this.data = data;
    }

}
