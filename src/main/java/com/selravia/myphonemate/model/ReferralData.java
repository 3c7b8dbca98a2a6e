/*
 * Holds two point values read from "referralpoints" and "referrerpoints", both kept as strings.
 * The keys differ by one letter, so the getters must not be swapped. Serializable permits Java
 * serialization.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReferralData implements Serializable {

    @SerializedName("referralpoints")
    @Expose
    private String referralpoints;

    @SerializedName("referrerpoints")
    @Expose
    private String referrerpoints;

    public String getReferralpoints() {
        return referralpoints;
    }

    public void setReferralpoints(String referralpoints) {
        this.referralpoints = referralpoints;
    }

    public String getReferrerpoints() {
        return referrerpoints;
    }

    public void setReferrerpoints(String referrerpoints) {
        this.referrerpoints = referrerpoints;
    }

}
