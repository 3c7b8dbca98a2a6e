/*
 * Wraps a reward list response: Gson fills the inherited BaseModel fields and maps the JSON "data"
 * array into RewardData objects.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RewardResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<RewardData> data = null;

    public ArrayList<RewardData> getData() {
        return data;
    }

    public void setData(ArrayList<RewardData> data) {
        this.data = data;
    }

}
