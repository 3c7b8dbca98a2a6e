/*
 * Carries the result of placing an order as Gson reads it: the order id, a nested OrderDate
 * object, the final amount, new-user credits as an Integer, and the payment gateway's transaction
 * id, amount and status. Money values are strings taken as sent. The order status is an untyped
 * Object, so callers inspect its runtime type. Serializable allows passing it whole through Java
 * serialization.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlaceOrderData implements Serializable {

    @SerializedName("order_id")
    @Expose
    private String orderId;

    @SerializedName("order_date")
    @Expose
    private OrderDate orderDate;

    @SerializedName("final_amount")
    @Expose
    private String finalAmount;

    /**
     * Boxed Integer: an absent key gives null, and unboxing that into an int throws
     * NullPointerException.
     */
    @SerializedName("new_user_credits")
    @Expose
    private Integer newUserCredits;

    /**
     * Holds Gson's generic form of whatever JSON value arrives (map, list, String, Double, Boolean
     * or null), so check it with instanceof before use.
     */
    @SerializedName("status")
    @Expose
    private Object status;

    @SerializedName("payment_gateway")
    @Expose
    private String paymentGateway;

    @SerializedName("transection_id")
    @Expose
    private String transectionId;

    @SerializedName("transection_amount")
    @Expose
    private String transectionAmount;

    @SerializedName("transection_status")
    @Expose
    private String transectionStatus;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public OrderDate getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(OrderDate orderDate) {
        this.orderDate = orderDate;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(String finalAmount) {
        this.finalAmount = finalAmount;
    }

    public Integer getNewUserCredits() {
        return newUserCredits;
    }

    public void setNewUserCredits(Integer newUserCredits) {
        this.newUserCredits = newUserCredits;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public String getTransectionId() {
        return transectionId;
    }

    public void setTransectionId(String transectionId) {
        this.transectionId = transectionId;
    }

    public String getTransectionAmount() {
        return transectionAmount;
    }

    public void setTransectionAmount(String transectionAmount) {
        this.transectionAmount = transectionAmount;
    }

    public String getTransectionStatus() {
        return transectionStatus;
    }

    public void setTransectionStatus(String transectionStatus) {
        this.transectionStatus = transectionStatus;
    }

}
