/*
 * Extends BaseModel with the PlaceOrderData object read from the JSON key "data", which stays null
 * when the reply omits it.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlaceOrderResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    @Expose
    private PlaceOrderData data;

    public PlaceOrderData getData() {
        return data;
    }

    public void setData(PlaceOrderData data) {
        this.data = data;
    }

}
