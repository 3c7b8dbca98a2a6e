/*
 * Gson model that bundles three lists from one reply: gallery images, plus two product lists that
 * both use the Bestsellingproduct type. Any list whose key is absent stays null.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeProductsData implements Serializable {
    /**
     * The JSON key is spelled gallary, and Gson matches keys exactly.
     */
    @SerializedName("gallary")
    @Expose
    private ArrayList<GalleryImages> gallary = null;
    @SerializedName("trendingproducts")
    @Expose
    private ArrayList<Bestsellingproduct> trendingproducts = null;
    @SerializedName("bestsellingproduct")
    @Expose
    private ArrayList<Bestsellingproduct> bestsellingproduct = null;

    public ArrayList<GalleryImages> getGallary() {
        return gallary;
    }

    public void setGallary(ArrayList<GalleryImages> gallary) {
        this.gallary = gallary;
    }

    /**
     * Returns the stored ArrayList typed as List, while the setter needs an ArrayList;
     * getBestsellingproduct works the same way.
     */
    public List<Bestsellingproduct> getTrendingproducts() {
        return trendingproducts;
    }

    public void setTrendingproducts(ArrayList<Bestsellingproduct> trendingproducts) {
        this.trendingproducts = trendingproducts;
    }

    public List<Bestsellingproduct> getBestsellingproduct() {
        return bestsellingproduct;
    }

    public void setBestsellingproduct(ArrayList<Bestsellingproduct> bestsellingproduct) {
        this.bestsellingproduct = bestsellingproduct;
    }

}
