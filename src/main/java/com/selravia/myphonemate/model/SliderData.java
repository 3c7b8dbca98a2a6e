/*
 * Holds a banner's URL and ID as two plain strings with accessors.
 */
package com.selravia.myphonemate.model;

import java.io.Serializable;

/**
 * Has no Gson annotations, so any JSON parsed into it must use keys matching the field names
 * exactly.
 */
public class SliderData implements Serializable {
    /**
     * Package-private, so other classes in the model package can read and write it directly,
     * bypassing the accessors.
     */
    String bannerURL;
    String bannerID;

    public String getBannerURL() {
        return bannerURL;
    }

    public void setBannerURL(String bannerURL) {
        this.bannerURL = bannerURL;
    }

    public String getBannerID() {
        return bannerID;
    }

    public void setBannerID(String bannerID) {
        this.bannerID = bannerID;
    }
}
