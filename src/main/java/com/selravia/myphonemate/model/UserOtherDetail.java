/*
 * Bank and payment account strings read from JSON, nested as "user_other_detail" inside LoginData.
 * Values pass through without checks.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserOtherDetail implements Serializable {

    @SerializedName("bank_account_name")
    @Expose
    private String bankAccountName;

    /**
     * The account number stays text, so leading zeros and long digit runs survive; an int or long
     * could drop the zeros or overflow.
     */
    @SerializedName("bank_account_number")
    @Expose
    private String bankAccountNumber;

    @SerializedName("bank_ifsc_code")
    @Expose
    private String bankIfscCode;

    /**
     * Stored as text like the bank fields, and null when the key is missing.
     */
    @SerializedName("paytm_number")
    @Expose
    private String paytmNumber;

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public String getBankIfscCode() {
        return bankIfscCode;
    }

    public void setBankIfscCode(String bankIfscCode) {
        this.bankIfscCode = bankIfscCode;
    }

    public String getPaytmNumber() {
        return paytmNumber;
    }

    public void setPaytmNumber(String paytmNumber) {
        this.paytmNumber = paytmNumber;
    }

}
