/*
 * Holds a named page from JSON, with its name from "page_name" and its content from
 * "page_content", both strings passed through unchanged.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SettingData implements Serializable {

    @SerializedName("page_name")
    @Expose
    private String pageName;

    /**
     * Null when the key is missing, so callers that show it need a fallback.
     */
    @SerializedName("page_content")
    @Expose
    private String pageContent;

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageContent() {
        return pageContent;
    }

    public void setPageContent(String pageContent) {
        this.pageContent = pageContent;
    }

}
