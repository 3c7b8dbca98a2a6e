/*
 * Holds one reward entry that Gson fills from a JSON object, binding each field to the snake_case
 * key in its @SerializedName. Getters and setters expose every field. Being Serializable, the
 * object can be put into an Intent extra or a Bundle whole.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RewardData implements Serializable {

    /**
     * A boxed Integer, so it stays null when the JSON leaves out the key or sends null, where an
     * int would quietly become 0; unboxing a null id throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Kept as text even though the key suggests a count, as are in_days and reward_price below. A
     * caller doing arithmetic must parse the value and cope with text that is not a number.
     */
    @SerializedName("no_of_product")
    @Expose
    private String noOfProduct;
    @SerializedName("product_type")
    @Expose
    private String productType;
    @SerializedName("in_days")
    @Expose
    private String inDays;
    @SerializedName("reward_price")
    @Expose
    private String rewardPrice;
    @SerializedName("reward_terms_condition")
    @Expose
    private String rewardTermsCondition;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNoOfProduct() {
        return noOfProduct;
    }

    public void setNoOfProduct(String noOfProduct) {
        this.noOfProduct = noOfProduct;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getInDays() {
        return inDays;
    }

    public void setInDays(String inDays) {
        this.inDays = inDays;
    }

    public String getRewardPrice() {
        return rewardPrice;
    }

    public void setRewardPrice(String rewardPrice) {
        this.rewardPrice = rewardPrice;
    }

    public String getRewardTermsCondition() {
        return rewardTermsCondition;
    }

    public void setRewardTermsCondition(String rewardTermsCondition) {
        this.rewardTermsCondition = rewardTermsCondition;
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

}
