/*
 * Pairs an image URL with a search text, both read from JSON.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GalleryImages implements Serializable {

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    /**
     * Has a getter but no setter, so only Gson reflection or code inside this class can assign it.
     */
    @SerializedName("search_text")
    @Expose
    private String searchText;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSearchText() {
        return searchText;
    }

}
