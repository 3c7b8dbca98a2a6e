/*
 * Holds a referral summary as Gson reads it from a reply: a referral code, two point values, a
 * referral total, and the strings under "share_now", "APP_URL" and "REFERRAL_HOW_WORKS". Every
 * value is a string kept as sent, and nothing is parsed or built here. Serializable permits
 * passing it through Java serialization.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReferralEarnData implements Serializable {

    @SerializedName("referral_code")
    @Expose
    private String referralCode;

    /**
     * The keys "referrer_points" and "referral_points" use underscores, unlike ReferralData's
     * "referrerpoints" and "referralpoints", so neither class reads the other's point keys.
     */
    @SerializedName("referrer_points")
    @Expose
    private String referrerPoints;

    @SerializedName("referral_points")
    @Expose
    private String referralPoints;

    @SerializedName("total_referral")
    @Expose
    private String totalReferral;

    @SerializedName("share_now")
    @Expose
    private String shareNow;

    @SerializedName("APP_URL")
    @Expose
    private String APPURL;

    @SerializedName("REFERRAL_HOW_WORKS")
    @Expose
    private String REFERRALHOWWORKS;

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getReferrerPoints() {
        return referrerPoints;
    }

    public void setReferrerPoints(String referrerPoints) {
        this.referrerPoints = referrerPoints;
    }

    public String getReferralPoints() {
        return referralPoints;
    }

    public void setReferralPoints(String referralPoints) {
        this.referralPoints = referralPoints;
    }

    public String getTotalReferral() {
        return totalReferral;
    }

    public void setTotalReferral(String totalReferral) {
        this.totalReferral = totalReferral;
    }

    public String getShareNow() {
        return shareNow;
    }

    public void setShareNow(String shareNow) {
        this.shareNow = shareNow;
    }

    public String getAPPURL() {
        return APPURL;
    }

    public void setAPPURL(String APPURL) {
        this.APPURL = APPURL;
    }

    public String getREFERRALHOWWORKS() {
        return REFERRALHOWWORKS;
    }

    public void setREFERRALHOWWORKS(String REFERRALHOWWORKS) {
        this.REFERRALHOWWORKS = REFERRALHOWWORKS;
    }

}
