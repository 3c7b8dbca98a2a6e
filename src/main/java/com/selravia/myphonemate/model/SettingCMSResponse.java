/*
 * Wraps a list response whose JSON "data" array Gson maps into SettingData objects, next to the
 * inherited BaseModel fields.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SettingCMSResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<SettingData> data = null;

    public ArrayList<SettingData> getData() {
        return data;
    }

    public void setData(ArrayList<SettingData> data) {
        this.data = data;
    }

}
