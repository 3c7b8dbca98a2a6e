/*
 * Holds one promo-code offer as Gson decodes it from a JSON object, each field bound to its
 * snake_case key by @SerializedName. Apart from the Integer id, every server value is kept as the
 * raw string, including the amount, order value, product count, dates and days remaining, so
 * callers parse it themselves. A local int flag, isSelected, sits beside the mapped fields.
 * Serializable lets the whole offer be passed through Java serialization.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfferData implements Serializable {

    /**
     * Boxed Integer, so an absent or null "id" leaves null instead of 0, and unboxing getId() into
     * an int then throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("promocode_name")
    @Expose
    private String promocodeName;

    @SerializedName("promocode_desc")
    @Expose
    private String promocodeDesc;

    /**
     * Text, not a number: nothing here checks the format, so a caller's Double.parseDouble or
     * Integer.parseInt can throw NumberFormatException on empty or malformed values.
     */
    @SerializedName("promocode_amount")
    @Expose
    private String promocodeAmount;

    @SerializedName("promocode_applies_on")
    @Expose
    private String promocodeAppliesOn;

    @SerializedName("order_value")
    @Expose
    private String orderValue;

    @SerializedName("product_type")
    @Expose
    private String productType;

    /**
     * A count held as a string; the same parsing rule as the amount applies.
     */
    @SerializedName("no_of_product")
    @Expose
    private String noOfProduct;

    @SerializedName("promocode_terms_condition")
    @Expose
    private String promocodeTermsCondition;

    /**
     * Dates stay in whatever text format the server sends; this class neither parses nor compares
     * the start and expiry values.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;

    @SerializedName("expire_date")
    @Expose
    private String expireDate;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Taken as sent, not derived from startDate or expireDate here.
     */
    @SerializedName("days_remaining")
    @Expose
    private String daysRemaining;

    private int isSelected = 0;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPromocodeName() {
        return promocodeName;
    }

    public void setPromocodeName(String promocodeName) {
        this.promocodeName = promocodeName;
    }

    public String getPromocodeDesc() {
        return promocodeDesc;
    }

    public void setPromocodeDesc(String promocodeDesc) {
        this.promocodeDesc = promocodeDesc;
    }

    public String getPromocodeAmount() {
        return promocodeAmount;
    }

    public void setPromocodeAmount(String promocodeAmount) {
        this.promocodeAmount = promocodeAmount;
    }

    public String getPromocodeAppliesOn() {
        return promocodeAppliesOn;
    }

    public void setPromocodeAppliesOn(String promocodeAppliesOn) {
        this.promocodeAppliesOn = promocodeAppliesOn;
    }

    public String getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(String orderValue) {
        this.orderValue = orderValue;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getNoOfProduct() {
        return noOfProduct;
    }

    public void setNoOfProduct(String noOfProduct) {
        this.noOfProduct = noOfProduct;
    }

    public String getPromocodeTermsCondition() {
        return promocodeTermsCondition;
    }

    public void setPromocodeTermsCondition(String promocodeTermsCondition) {
        this.promocodeTermsCondition = promocodeTermsCondition;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public String getDaysRemaining() {
        return daysRemaining;
    }

    public void setDaysRemaining(String daysRemaining) {
        this.daysRemaining = daysRemaining;
    }

}
