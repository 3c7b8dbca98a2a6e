/*
 * Holds one transaction entry that Gson fills from the keys named in each @SerializedName, keeping
 * every value as a String, with plain getters and setters and Serializable support.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransactionData implements Serializable {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Raw date text as the server sends it; nothing here parses it or fixes a format.
     */
    @SerializedName("datetime")
    @Expose
    private String datetime;
    /**
     * The key must match the server's JSON spelling exactly, or the field stays null after
     * parsing. The amount is text, so parse it before any arithmetic.
     */
    @SerializedName("transection_amount")
    @Expose
    private String transectionAmount;
    @SerializedName("transection_type")
    @Expose
    private String transectionType;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getTransectionAmount() {
        return transectionAmount;
    }

    public void setTransectionAmount(String transectionAmount) {
        this.transectionAmount = transectionAmount;
    }

    public String getTransectionType() {
        return transectionType;
    }

    public void setTransectionType(String transectionType) {
        this.transectionType = transectionType;
    }

}
