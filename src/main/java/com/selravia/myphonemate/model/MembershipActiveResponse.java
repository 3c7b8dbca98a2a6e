/*
 * Gson wrapper that reads the "data" object into MembershipActiveData alongside the BaseModel
 * fields, and leaves it null when the reply omits that key.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MembershipActiveResponse extends BaseModel implements Serializable
{

    @SerializedName("data")
    @Expose
    private MembershipActiveData data;

    public MembershipActiveData getData() {
        return data;
    }

    public void setData(MembershipActiveData data) {
        this.data = data;
    }

}
