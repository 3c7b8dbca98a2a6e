/*
 * Top of the FAQ tree: a BaseModel envelope whose "data" array becomes a list of FaqCategoryData,
 * each holding its questions.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FaqResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<FaqCategoryData> data = null;

    /**
     * Null if "data" is missing.
     */
    public ArrayList<FaqCategoryData> getData() {
        return data;
    }

    public void setData(ArrayList<FaqCategoryData> data) {
        this.data = data;
    }

}
