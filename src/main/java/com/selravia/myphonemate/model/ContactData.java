package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactData implements Serializable {

    @SerializedName("call_us")
    @Expose
    private String callUs;
    /**
     * The key is spelled "enail_us" to match the server. Changing it leaves the field null after
     * parsing.
     */
    @SerializedName("enail_us")
    @Expose
    private String enailUs;

    public String getCallUs() {
        return callUs;
    }

    public void setCallUs(String callUs) {
        this.callUs = callUs;
    }

    public String getEnailUs() {
        return enailUs;
    }

    public void setEnailUs(String enailUs) {
        this.enailUs = enailUs;
    }

}
