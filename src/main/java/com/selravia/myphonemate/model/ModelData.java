/*
 * One list entry with an id and a name from "model_name", filled by Gson.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelData implements Serializable {

    /**
     * Boxed Integer, null when the key is missing.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("model_name")
    @Expose
    private String modelName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

}
