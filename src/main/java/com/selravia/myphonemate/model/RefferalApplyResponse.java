/*
 * Extends BaseModel with the ReferralData object read from the JSON key "data", which stays null
 * when the reply does not include it.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RefferalApplyResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ReferralData data;

    public ReferralData getData() {
        return data;
    }

    public void setData(ReferralData data) {
        this.data = data;
    }

}
