/*
 * Gson model of a cart "data" object holding product lines, two cart totals, address and delivery
 * flags, shipping values, the current pincode and a recommended-products list. The class is only
 * fields with getters and setters and has no logic, so every value stays exactly as the server
 * sent it.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CartData implements Serializable
{

    /**
     * Null rather than empty when "productdata" is absent, so callers need a null check before
     * iterating.
     */
    @SerializedName("productdata")
    @Expose
    private ArrayList<CartProductData> productdata = null;
    /**
     * Boxed Float, so a missing key or a JSON null leaves it null, and auto-unboxing it to float
     * then throws NullPointerException; the same holds for finalcartamount.
     */
    @SerializedName("totalcartprice")
    @Expose
    private Float totalcartprice;
    @SerializedName("finalcartamount")
    @Expose
    private Float finalcartamount;
    /**
     * Held as a String, not a boolean, so checks must compare against the exact text the server
     * sends.
     */
    @SerializedName("is_address_selected")
    @Expose
    private String isAddressSelected;
    /**
     * The JSON key is spelled is_delivererable, and Gson fills the field only when the server's
     * key matches that spelling exactly.
     */
    @SerializedName("is_delivererable")
    @Expose
    private String isDelivererable;
    /**
     * Text, unlike the two Float totals, so callers must parse it before any arithmetic.
     */
    @SerializedName("shipping_price")
    @Expose
    private String shippingPrice;
    @SerializedName("recommendedproduct")
    @Expose
    private ArrayList<Recommendedproduct> recommendedproduct = null;
    @SerializedName("current_pincode")
    @Expose
    private String currentPincode;
    /**
     * Also text; nothing in this class compares it with either cart total.
     */
    @SerializedName("free_shipping_above_order")
    @Expose
    private String freeShippingAboveOrder;

    public ArrayList<CartProductData> getProductdata() {
        return productdata;
    }

    public void setProductdata(ArrayList<CartProductData> productdata) {
        this.productdata = productdata;
    }

    public Float getTotalcartprice() {
        return totalcartprice;
    }

    public void setTotalcartprice(Float totalcartprice) {
        this.totalcartprice = totalcartprice;
    }

    public String getIsAddressSelected() {
        return isAddressSelected;
    }

    public void setIsAddressSelected(String isAddressSelected) {
        this.isAddressSelected = isAddressSelected;
    }

    public String getShippingPrice() {
        return shippingPrice;
    }

    public void setShippingPrice(String shippingPrice) {
        this.shippingPrice = shippingPrice;
    }

    public String getIsDelivererable() {
        return isDelivererable;
    }

    public void setIsDelivererable(String isDelivererable) {
        this.isDelivererable = isDelivererable;
    }

    public Float getFinalcartamount() {
        return finalcartamount;
    }

    public void setFinalcartamount(Float finalcartamount) {
        this.finalcartamount = finalcartamount;
    }

    public ArrayList<Recommendedproduct> getRecommendedproduct() {
        return recommendedproduct;
    }

    public void setRecommendedproduct(ArrayList<Recommendedproduct> recommendedproduct) {
        this.recommendedproduct = recommendedproduct;
    }

    public String getCurrentPincode() {
        return currentPincode;
    }

    public void setCurrentPincode(String currentPincode) {
        this.currentPincode = currentPincode;
    }

    public String getFreeShippingAboveOrder() {
        return freeShippingAboveOrder;
    }

    public void setFreeShippingAboveOrder(String freeShippingAboveOrder) {
        this.freeShippingAboveOrder = freeShippingAboveOrder;
    }
}
