/*
 * Gson model of a "data" object that pairs a list of SliderData with five counters, all kept as
 * Strings, exposed through plain getters and setters.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeAPIData implements Serializable {

    /**
     * Null when "sliderdata" is missing, so check it before iterating.
     */
    @SerializedName("sliderdata")
    @Expose
    private ArrayList<SliderData> sliderdata = null;
    /**
     * Gson keeps these counts as text, so any numeric parsing is left to callers, and a missing
     * key gives null.
     */
    @SerializedName("user_credits")
    @Expose
    private String userCredits;
    @SerializedName("referrals")
    @Expose
    private String referrals;
    @SerializedName("units_sold")
    @Expose
    private String unitsSold;
    @SerializedName("order_shipped")
    @Expose
    private String orderShipped;
    /**
     * The field name totalCartItem differs from the JSON key totalcartitem; only the annotation
     * links them.
     */
    @SerializedName("totalcartitem")
    @Expose
    private String totalCartItem;

    public ArrayList<SliderData> getSliderdata() {
        return sliderdata;
    }

    public void setSliderdata(ArrayList<SliderData> sliderdata) {
        this.sliderdata = sliderdata;
    }

    public String getUserCredits() {
        return userCredits;
    }

    public void setUserCredits(String userCredits) {
        this.userCredits = userCredits;
    }

    public String getReferrals() {
        return referrals;
    }

    public void setReferrals(String referrals) {
        this.referrals = referrals;
    }

    public String getUnitsSold() {
        return unitsSold;
    }

    public void setUnitsSold(String unitsSold) {
        this.unitsSold = unitsSold;
    }

    public String getOrderShipped() {
        return orderShipped;
    }

    public void setOrderShipped(String orderShipped) {
        this.orderShipped = orderShipped;
    }

    public String getTotalCartItem() {
        return totalCartItem;
    }

    public void setTotalCartItem(String totalCartItem) {
        this.totalCartItem = totalCartItem;
    }
}
