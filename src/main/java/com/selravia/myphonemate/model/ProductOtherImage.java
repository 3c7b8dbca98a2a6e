/*
 * Pairs a full-size image URL with its thumbnail URL, read by Gson from "product_image_url" and
 * "product_thumbnail_url". Both are plain strings, not validated here, and either is null if its
 * key is missing.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductOtherImage implements Serializable {

    @SerializedName("product_image_url")
    @Expose
    private String productImageUrl;

    @SerializedName("product_thumbnail_url")
    @Expose
    private String productThumbnailUrl;

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public String getProductThumbnailUrl() {
        return productThumbnailUrl;
    }

    public void setProductThumbnailUrl(String productThumbnailUrl) {
        this.productThumbnailUrl = productThumbnailUrl;
    }

}
