/*
 * Describes one cart line as read from JSON, pairing an id with product text, price, quantity and
 * two image fields. Gson fills each field from its snake_case key, and the getters and setters
 * pass values through without checks.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartProductData implements Serializable {

    /**
     * Boxed, so null when the key is absent.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("product_name")
    @Expose
    private String productName;

    @SerializedName("product_design_code")
    @Expose
    private String productDesignCode;

    /**
     * Price is a string, so totals need parsing first; Gson reads a JSON number here as its text,
     * keeping the exact digits sent.
     */
    @SerializedName("final_product_price")
    @Expose
    private String finalProductPrice;

    /**
     * Quantity is text too, so multiplying it by price means parsing both; a blank or non-numeric
     * value makes Integer.parseInt or Double.parseDouble throw NumberFormatException.
     */
    @SerializedName("product_qty")
    @Expose
    private String productQty;

    @SerializedName("user_uploaded_image")
    @Expose
    private String userUploadedImage;

    @SerializedName("product_image_url")
    @Expose
    private String productImageUrl;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesignCode() {
        return productDesignCode;
    }

    public void setProductDesignCode(String productDesignCode) {
        this.productDesignCode = productDesignCode;
    }

    public String getFinalProductPrice() {
        return finalProductPrice;
    }

    public void setFinalProductPrice(String finalProductPrice) {
        this.finalProductPrice = finalProductPrice;
    }

    public String getProductQty() {
        return productQty;
    }

    public void setProductQty(String productQty) {
        this.productQty = productQty;
    }

    public String getUserUploadedImage() {
        return userUploadedImage;
    }

    public void setUserUploadedImage(String userUploadedImage) {
        this.userUploadedImage = userUploadedImage;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

}
