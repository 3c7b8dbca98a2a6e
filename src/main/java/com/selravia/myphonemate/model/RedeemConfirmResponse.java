/*
 * Extends BaseModel with the RedeemConfirmData object read from the JSON key "data"; the getter
 * returns null when the reply lacks it.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedeemConfirmResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    @Expose
    private RedeemConfirmData data;

    public RedeemConfirmData getData() {
        return data;
    }

    public void setData(RedeemConfirmData data) {
        this.data = data;
    }

}
