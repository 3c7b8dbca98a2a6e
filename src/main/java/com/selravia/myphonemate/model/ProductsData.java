/*
 * One product entry as Gson decodes it: numeric id, name, SKU, design code, thumbnail URL and
 * price. The price stays a string, so formatting or arithmetic needs the caller to parse it first.
 * Serializable lets a product be passed on through Java serialization.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductsData implements Serializable {

    /**
     * Boxed Integer that is null if "id" is absent. This differs from Recommendedproduct, whose
     * product id is a String under the key "product_id".
     */
    @SerializedName("id")
    @Expose
    private Integer id;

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
     * Text as the server sends it; an empty or non-numeric value makes a later parse throw
     * NumberFormatException.
     */
    @SerializedName("product_price")
    @Expose
    private String productPrice;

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
