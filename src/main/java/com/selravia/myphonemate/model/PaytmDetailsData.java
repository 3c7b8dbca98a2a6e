/*
 * Holds a set of upper-case string parameters read from JSON keys such as "MID" and "TXN_AMOUNT",
 * plus two URL fields from the CHECKSUM keys. The field names drop the underscores of the keys, so
 * the @SerializedName values are the only link to the JSON and must stay exact. Every value is
 * kept as a string, including the amount, and the accessors pass values through unchanged.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaytmDetailsData implements Serializable {

    @SerializedName("MID")
    @Expose
    private String MID;

    /**
     * The Java name ORDERID maps to "ORDER_ID"; renaming the field is harmless, but editing the
     * annotation breaks the mapping.
     */
    @SerializedName("ORDER_ID")
    @Expose
    private String ORDERID;

    @SerializedName("CUST_ID")
    @Expose
    private String CUSTID;

    @SerializedName("INDUSTRY_TYPE_ID")
    @Expose
    private String INDUSTRYTYPEID;

    @SerializedName("CHANNEL_ID")
    @Expose
    private String CHANNELID;

    /**
     * The amount is text, which keeps the exact digits sent: "10.00" stays "10.00", while a double
     * would hold 10.0 and drop the trailing zero.
     */
    @SerializedName("TXN_AMOUNT")
    @Expose
    private String TXNAMOUNT;

    @SerializedName("WEBSITE")
    @Expose
    private String WEBSITE;

    @SerializedName("CHECKSUM_GENERATE_URL")
    @Expose
    private String CHECKSUMGENERATEURL;

    @SerializedName("CHECKSUM_VERIFY_URL")
    @Expose
    private String CHECKSUMVERIFYURL;

    public String getMID() {
        return MID;
    }

    public void setMID(String MID) {
        this.MID = MID;
    }

    public String getORDERID() {
        return ORDERID;
    }

    public void setORDERID(String ORDERID) {
        this.ORDERID = ORDERID;
    }

    public String getCUSTID() {
        return CUSTID;
    }

    public void setCUSTID(String CUSTID) {
        this.CUSTID = CUSTID;
    }

    public String getINDUSTRYTYPEID() {
        return INDUSTRYTYPEID;
    }

    public void setINDUSTRYTYPEID(String INDUSTRYTYPEID) {
        this.INDUSTRYTYPEID = INDUSTRYTYPEID;
    }

    public String getCHANNELID() {
        return CHANNELID;
    }

    public void setCHANNELID(String CHANNELID) {
        this.CHANNELID = CHANNELID;
    }

    public String getTXNAMOUNT() {
        return TXNAMOUNT;
    }

    public void setTXNAMOUNT(String TXNAMOUNT) {
        this.TXNAMOUNT = TXNAMOUNT;
    }

    public String getWEBSITE() {
        return WEBSITE;
    }

    public void setWEBSITE(String WEBSITE) {
        this.WEBSITE = WEBSITE;
    }

    public String getCHECKSUMGENERATEURL() {
        return CHECKSUMGENERATEURL;
    }

    public void setCHECKSUMGENERATEURL(String CHECKSUMGENERATEURL) {
        this.CHECKSUMGENERATEURL = CHECKSUMGENERATEURL;
    }

    public String getCHECKSUMVERIFYURL() {
        return CHECKSUMVERIFYURL;
    }

    public void setCHECKSUMVERIFYURL(String CHECKSUMVERIFYURL) {
        this.CHECKSUMVERIFYURL = CHECKSUMVERIFYURL;
    }

}
