/*
 * Gson wrapper that puts the HomeProductsData lists under "data" alongside the BaseModel fields;
 * data is null when the reply lacks that key.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeProductsResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    @Expose
    private HomeProductsData data;

    public HomeProductsData getData() {
        return data;
    }

    public void setData(HomeProductsData data) {
        this.data = data;
    }
}
