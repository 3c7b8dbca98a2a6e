/*
 * BaseModel envelope whose "data" is a single object, not an array, mapped to InvoiceData.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvoiceResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    @Expose
    private InvoiceData data;

    /**
     * Null when "data" is absent or JSON null.
     */
    public InvoiceData getData() {
        return data;
    }

    public void setData(InvoiceData data) {
        this.data = data;
    }

}
