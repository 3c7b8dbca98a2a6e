/*
 * Extends BaseModel with one PaytmDetailsData object read from the JSON key "data"; the getter
 * returns null when that key is absent.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaytmDetailResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    @Expose
    private PaytmDetailsData data;

    public PaytmDetailsData getData() {
        return data;
    }

    public void setData(PaytmDetailsData data) {
        this.data = data;
    }

}
