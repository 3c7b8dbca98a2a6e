/*
 * BaseModel envelope whose "data" array becomes a list of ModelData.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<ModelData> data = null;

    /**
     * Null if "data" is absent; check before use.
     */
    public ArrayList<ModelData> getData() {
        return data;
    }

    public void setData(ArrayList<ModelData> data) {
        this.data = data;
    }

}
