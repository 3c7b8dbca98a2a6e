/*
 * Carries one string from the "invoice" key; Gson reads it as the "data" object of
 * InvoiceResponse.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvoiceData implements Serializable {

    @SerializedName("invoice")
    @Expose
    private String invoice;

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

}
