/*
 * One redeemable offer from JSON: an id plus four strings for points, description, gift and type.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedeemPointOffer implements Serializable {

    /**
     * Boxed, so null when absent.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * Points are text, so comparing them with a balance needs Integer.parseInt, which throws
     * NumberFormatException for blanks or decimals.
     */
    @SerializedName("redeem_points")
    @Expose
    private String redeemPoints;

    @SerializedName("offer_desc")
    @Expose
    private String offerDesc;

    @SerializedName("redeem_gift")
    @Expose
    private String redeemGift;

    /**
     * Type is free text, so code that branches on it must match the exact strings sent, case
     * included.
     */
    @SerializedName("offer_type")
    @Expose
    private String offerType;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRedeemPoints() {
        return redeemPoints;
    }

    public void setRedeemPoints(String redeemPoints) {
        this.redeemPoints = redeemPoints;
    }

    public String getOfferDesc() {
        return offerDesc;
    }

    public void setOfferDesc(String offerDesc) {
        this.offerDesc = offerDesc;
    }

    public String getRedeemGift() {
        return redeemGift;
    }

    public void setRedeemGift(String redeemGift) {
        this.redeemGift = redeemGift;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

}
