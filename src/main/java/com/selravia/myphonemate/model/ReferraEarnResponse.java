/*
 * Extends BaseModel with a ReferralEarnData object read from the JSON key "data", left null when
 * the reply omits that key.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReferraEarnResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ReferralEarnData data;

    public ReferralEarnData getData() {
        return data;
    }

    public void setData(ReferralEarnData data) {
        this.data = data;
    }

}
