/*
 * Summary of one order from JSON: an id, an order id, a date, an amount and a status, all but the
 * id kept as strings.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderData implements Serializable {

    /**
     * Integer from "id", separate from the string in "order_id"; null when missing.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("order_id")
    @Expose
    private String orderId;

    /**
     * The date stays unparsed text, so sorting these strings orders them by characters, not by
     * time.
     */
    @SerializedName("order_date")
    @Expose
    private String orderDate;

    @SerializedName("final_amount")
    @Expose
    private String finalAmount;

    /**
     * A string status, unlike the Integer status in BaseModel; OrderData does not extend
     * BaseModel, so the two never clash.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(String finalAmount) {
        this.finalAmount = finalAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
