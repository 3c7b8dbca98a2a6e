/*
 * Gson model holding the two contact values, read from the keys call_us and enail_us, as Strings.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactData implements Serializable {

    @SerializedName("call_us")
    @Expose
    private String callUs;
    /**
     * The annotation decides the key, not the field name: Gson reads enail_us into emailUs, and
     * any mismatch with the server's key leaves the field null.
     */
    @SerializedName("enail_us")
    @Expose
    private String emailUs;

    public String getCallUs() {
        return callUs;
    }

    public void setCallUs(String callUs) {
        this.callUs = callUs;
    }

    public String getEmailUs() {
        return emailUs;
    }

    public void setEmailUs(String emailUs) {
        this.emailUs = emailUs;
    }

}
