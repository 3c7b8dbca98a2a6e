/*
 * Reads one string from "membership_end_date". It stays text, so comparing or formatting it needs
 * parsing with a pattern that matches what the server sends.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MemberShipData implements Serializable {

    @SerializedName("membership_end_date")
    @Expose
    private String membershipEndDate;

    public String getMembershipEndDate() {
        return membershipEndDate;
    }

    public void setMembershipEndDate(String membershipEndDate) {
        this.membershipEndDate = membershipEndDate;
    }

}
