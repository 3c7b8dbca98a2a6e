/*
 * Product detail from JSON: name, price and description as strings, plus a list of
 * ProductOtherImage that Gson builds from "product_other_images". The accessors pass values
 * through, and the getter returns the list itself, so changes made through it alter this object's
 * list.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductDetailData implements Serializable {

    @SerializedName("product_name")
    @Expose
    private String productName;

    @SerializedName("product_price")
    @Expose
    private String productPrice;

    @SerializedName("product_desc")
    @Expose
    private String productDesc;

    /**
     * Null when the key is missing and empty when the array is empty; check both before indexing.
     */
    @SerializedName("product_other_images")
    @Expose
    private ArrayList<ProductOtherImage> productOtherImages = null;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public ArrayList<ProductOtherImage> getProductOtherImages() {
        return productOtherImages;
    }

    public void setProductOtherImages(ArrayList<ProductOtherImage> productOtherImages) {
        this.productOtherImages = productOtherImages;
    }

}
