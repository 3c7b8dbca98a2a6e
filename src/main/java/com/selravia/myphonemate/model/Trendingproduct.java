/*
 * Holds one product entry that Gson fills from the JSON keys in each @SerializedName. Name, SKU,
 * design code, thumbnail address and price are all kept as plain Strings with getters and setters,
 * and Serializable lets the object be passed whole in an Intent or Bundle.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Trendingproduct implements Serializable {

    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_sku")
    @Expose
    private String productSku;
    @SerializedName("product_design_code")
    @Expose
    private String productDesignCode;
    /**
     * An image address kept as plain text; nothing here checks that it is a well-formed URL or
     * non-empty.
     */
    @SerializedName("product_thumbnail_url")
    @Expose
    private String productThumbnailUrl;
    /**
     * The price stays a String exactly as received, so formatting or sums need parsing by the
     * caller, which must also handle null when the key is missing.
     */
    @SerializedName("product_price")
    @Expose
    private String productPrice;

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

}
