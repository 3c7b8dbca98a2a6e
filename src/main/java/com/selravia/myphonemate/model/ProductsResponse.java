/*
 * Extends BaseModel with one ProductPageDetail from the ui.activity package. Gson fills it from
 * the JSON key "productdata" rather than "data", and it stays null when that key is absent.
 */
package com.selravia.myphonemate.model;

import com.selravia.myphonemate.ui.activity.ProductPageDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductsResponse extends BaseModel implements Serializable {

    @SerializedName("productdata")
    @Expose
    private ProductPageDetail productdata;

    public ProductPageDetail getProductdata() {
        return productdata;
    }

    public void setProductdata(ProductPageDetail productdata) {
        this.productdata = productdata;
    }

}
