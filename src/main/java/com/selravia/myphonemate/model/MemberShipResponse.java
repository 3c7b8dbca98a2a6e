/*
 * Gson wrapper that adds one MemberShipData object under "data" to the inherited BaseModel fields;
 * a missing key leaves it null.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MemberShipResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    @Expose
    private MemberShipData data;

    public MemberShipData getData() {
        return data;
    }

    public void setData(MemberShipData data) {
        this.data = data;
    }

}
