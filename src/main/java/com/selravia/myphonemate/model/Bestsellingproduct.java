/*
 * Gson model for one product entry. @SerializedName maps each JSON key to a String field, and
 * plain getters and setters expose the fields. HomeProductsData uses this type for both its
 * trending list and its best-selling list.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Bestsellingproduct implements Serializable {
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_sku")
    @Expose
    private String productSku;
    @SerializedName("product_design_code")
    @Expose
    private String productDesignCode;
    @SerializedName("product_thumbnail_url")
    @Expose
    private String productThumbnailUrl;
    /**
     * Stored as text, not a number: callers must parse it, and a missing key leaves it null.
     */
    @SerializedName("product_price")
    @Expose
    private String productPrice;
    /**
     * Also a String, so the same parsing and null rules as productPrice apply.
     */
    @SerializedName("total_sold_qty")
    @Expose
    private String totalSoldQty;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductSku() {
        return productSku;
    }

    public void setProductSku(String productSku) {
        this.productSku = productSku;
    }

    public String getProductDesignCode() {
        return productDesignCode;
    }

    public void setProductDesignCode(String productDesignCode) {
        this.productDesignCode = productDesignCode;
    }

    public String getProductThumbnailUrl() {
        return productThumbnailUrl;
    }

    public void setProductThumbnailUrl(String productThumbnailUrl) {
        this.productThumbnailUrl = productThumbnailUrl;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getTotalSoldQty() {
        return totalSoldQty;
    }

    public void setTotalSoldQty(String totalSoldQty) {
        this.totalSoldQty = totalSoldQty;
    }
}
