/*
 * BaseModel envelope holding an array of OrderData under "data".
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<OrderData> data = null;

    /**
     * Null if "data" is missing; each element is one OrderData.
     */
    public ArrayList<OrderData> getData() {
        return data;
    }

    public void setData(ArrayList<OrderData> data) {
        this.data = data;
    }

}
