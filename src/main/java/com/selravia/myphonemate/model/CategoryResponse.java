/*
 * Wraps a list of CategoryData under "data", with status and messages from BaseModel.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<CategoryData> data = null;

    /**
     * Null when the key is absent; check before iterating.
     */
    public ArrayList<CategoryData> getData() {
        return data;
    }

    public void setData(ArrayList<CategoryData> data) {
        this.data = data;
    }

}
