/*
 * Profile fields that Gson reads from the "data" object of LoginResponse, including a nested
 * UserOtherDetail built from "user_other_detail". All text fields pass through without checks, and
 * the only numeric field is the membership flag. Getters and setters read and replace single
 * fields, so code holding an instance can change it in place, and every holder of the same
 * reference sees the change.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginData implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("phone_no")
    @Expose
    private String phoneNo;

    @SerializedName("company_name")
    @Expose
    private String companyName;

    @SerializedName("company_type")
    @Expose
    private String companyType;

    /**
     * The field and its accessors keep the upper-case key name as it stands, giving getGST and
     * setGST.
     */
    @SerializedName("GST")
    @Expose
    private String GST;

    /**
     * Boxed Integer, so it is null when the key is missing, and unboxing it for a comparison such
     * as == 1 throws NullPointerException first.
     */
    @SerializedName("membership_active")
    @Expose
    private Integer membershipActive;

    /**
     * Nested object; null when the key is missing or JSON null.
     */
    @SerializedName("user_other_detail")
    @Expose
    private UserOtherDetail userOtherDetail;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getGST() {
        return GST;
    }

    public void setGST(String GST) {
        this.GST = GST;
    }

    public Integer getMembershipActive() {
        return membershipActive;
    }

    public void setMembershipActive(Integer membershipActive) {
        this.membershipActive = membershipActive;
    }

    public UserOtherDetail getUserOtherDetail() {
        return userOtherDetail;
    }

    public void setUserOtherDetail(UserOtherDetail userOtherDetail) {
        this.userOtherDetail = userOtherDetail;
    }

}
