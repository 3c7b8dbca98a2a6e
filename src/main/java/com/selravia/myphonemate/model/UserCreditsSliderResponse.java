/*
 * Response whose "data" key holds a single JSON object mapped into HomeAPIData rather than a list,
 * next to the inherited BaseModel fields.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserCreditsSliderResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    @Expose
    private HomeAPIData data;

    public HomeAPIData getData() {
        return data;
    }

    public void setData(HomeAPIData data) {
        this.data = data;
    }

}
