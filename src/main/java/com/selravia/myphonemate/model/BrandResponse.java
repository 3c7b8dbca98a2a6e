/*
 * Gson wrapper that reads the "data" array into a list of BrandData alongside the BaseModel
 * fields; the list is null, not empty, when the key is missing.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BrandResponse extends BaseModel implements Serializable
{

    @SerializedName("data")
    @Expose
    private ArrayList<BrandData> data = null;

    public ArrayList<BrandData> getData() {
        return data;
    }

    public void setData(ArrayList<BrandData> data) {
        this.data = data;
    }

}
