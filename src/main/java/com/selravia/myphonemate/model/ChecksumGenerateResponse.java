/*
 * Reads a single string from the "CHECKSUMHASH" key. Unlike the list responses it does not extend
 * BaseModel, so status and msg are not captured.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChecksumGenerateResponse implements Serializable {

    @SerializedName("CHECKSUMHASH")
    @Expose
    private String CHECKSUMHASH;

    public String getCHECKSUMHASH() {
        return CHECKSUMHASH;
    }

    public void setCHECKSUMHASH(String CHECKSUMHASH) {
        this.CHECKSUMHASH = CHECKSUMHASH;
    }

}
