/*
 * A recommended product as Gson reads it, with the same fields as ProductsData except that its
 * identifier comes from "product_id" and is held as a String. All values, the price included, are
 * kept as text, so callers convert them before numeric use. Serializable lets it be passed through
 * Java serialization.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Recommendedproduct implements Serializable {

    /**
     * A String, not an Integer as in ProductsData, so comparing the two by id needs a conversion
     * such as Integer.parseInt, which throws on non-numeric text.
     */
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
     * Raw text; the class neither parses nor formats it.
     */
    @SerializedName("product_price")
    @Expose
    private String productPrice;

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

}
