/*
 * Gson wrapper that reads the "data" array into a list of GalleryImages alongside the BaseModel
 * fields; because of the null initializer, a missing key leaves no list at all rather than an
 * empty one.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GalleryResponse extends BaseModel implements Serializable
{

    @SerializedName("data")
    @Expose
    private ArrayList<GalleryImages> data = null;

    public ArrayList<GalleryImages> getData() {
        return data;
    }

    public void setData(ArrayList<GalleryImages> data) {
        this.data = data;
    }

}
