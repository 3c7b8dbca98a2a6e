/*
 * Gson model for one page of products: the JSON keys "data" and "total" fill the product list and
 * the total count. Both fields carry @Expose, so they are kept even by a Gson set to skip fields
 * without it.
 */
package com.selravia.myphonemate.ui.activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selravia.myphonemate.model.ProductsData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of this object succeeds only if ProductsData is Serializable too.
 */
public class ProductPageDetail implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<ProductsData> data = null;

    @SerializedName("total")
    @Expose
    private Integer total;

    public ArrayList<ProductsData> getData() {
        return data;
    }

    public void setData(ArrayList<ProductsData> data) {
        this.data = data;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

}
