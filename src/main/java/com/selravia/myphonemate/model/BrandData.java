/*
 * Maps one brand entry from JSON: an id and a name, both filled by Gson through their
 * @SerializedName keys.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BrandData implements Serializable {

    /**
     * Null when the key is absent, since Integer is boxed.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("brand_name")
    @Expose
    private String brandName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

}
