/*
 * Wraps the order-detail reply, adding to BaseModel the single OrderedDetailData object read from
 * the JSON key "data", which stays null when absent.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderedDetailResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    @Expose
    private OrderedDetailData data;

    public OrderedDetailData getData() {
        return data;
    }

    public void setData(OrderedDetailData data) {
        this.data = data;
    }

}
