/*
 * Gson wrapper that reads a single BrochureData object from the "data" key alongside the BaseModel
 * fields; data is null if the reply has no such key.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BrochureResponse extends BaseModel implements Serializable
{

    @SerializedName("data")
    @Expose
    private BrochureData data;

    public BrochureData getData() {
        return data;
    }

    public void setData(BrochureData data) {
        this.data = data;
    }

}
