/*
 * Extends BaseModel with one ProductDetailData object read from the JSON key "data"; the getter
 * returns null when the reply lacks it.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductDetailResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ProductDetailData data;

    public ProductDetailData getData() {
        return data;
    }

    public void setData(ProductDetailData data) {
        this.data = data;
    }

}
