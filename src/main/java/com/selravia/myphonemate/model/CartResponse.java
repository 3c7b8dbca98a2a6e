/*
 * Gson wrapper that places the cart's CartData under "data" alongside the BaseModel fields; data
 * is null when that key is missing.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartResponse extends BaseModel implements Serializable {
    @SerializedName("data")
    @Expose
    private CartData data;

    public CartData getData() {
        return data;
    }

    public void setData(CartData data) {
        this.data = data;
    }
}
