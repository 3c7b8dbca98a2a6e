/*
 * Wraps a list of AddressData under the "data" key, and inherits status and messages from
 * BaseModel.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressListResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<AddressData> data = null;

    /**
     * Returns null, not an empty list, when the response has no "data" key.
     */
    public ArrayList<AddressData> getData() {
        return data;
    }

    public void setData(ArrayList<AddressData> data) {
        this.data = data;
    }

}
