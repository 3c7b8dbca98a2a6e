/*
 * One payment option from JSON: a numeric id and a gateway name from "payment_gateway".
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentData implements Serializable {

    /**
     * Boxed, so null when absent. Compare ids with equals, since == on Integer compares references
     * outside the cached range -128 to 127.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("payment_gateway")
    @Expose
    private String paymentGateway;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

}
