/*
 * One line of an order as read from JSON, with name, design code, total price, quantity and image
 * URL, all kept as strings. Unlike CartProductData it carries a total price and has no id or
 * uploaded image.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderedItemData implements Serializable {

    @SerializedName("product_name")
    @Expose
    private String productName;

    @SerializedName("product_design_code")
    @Expose
    private String productDesignCode;

    /**
     * Text, not a number: Gson stores a JSON number here as its literal digits, so totals need
     * parsing.
     */
    @SerializedName("product_total_price")
    @Expose
    private String productTotalPrice;

    /**
     * Also text; a blank value makes Integer.parseInt throw NumberFormatException.
     */
    @SerializedName("product_qty")
    @Expose
    private String productQty;

    @SerializedName("product_image_url")
    @Expose
    private String productImageUrl;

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

    public String getProductTotalPrice() {
        return productTotalPrice;
    }

    public void setProductTotalPrice(String productTotalPrice) {
        this.productTotalPrice = productTotalPrice;
    }

    public String getProductQty() {
        return productQty;
    }

    public void setProductQty(String productQty) {
        this.productQty = productQty;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

}
