/*
 * Describes one placed order as Gson decodes it: identifiers, status, the money fields (order
 * amount, cashback, shipping, used credits and final amount), delivery and payment details,
 * courier tracking, and the line items as OrderedItemData objects. Every monetary and date value
 * stays the server's string, and no sum is checked here. The applied promo code is typed Object,
 * so it holds whatever JSON value arrives. Serializable lets the whole order, items included, be
 * handed on through Java serialization.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderedDetailData implements Serializable {

    /**
     * Boxed Integer that is null when absent; it is separate from orderId, which is a String under
     * "order_id".
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("order_id")
    @Expose
    private String orderId;

    @SerializedName("order_status")
    @Expose
    private String orderStatus;

    @SerializedName("order_amount")
    @Expose
    private String orderAmount;

    /**
     * Gson fills an Object field with its generic types: a JSON object becomes a map, an array a
     * list, a string a String, a number a Double, a boolean a Boolean, and JSON null stays null.
     * Read it with instanceof checks before use.
     */
    @SerializedName("applied_promocode")
    @Expose
    private Object appliedPromocode;

    @SerializedName("availed_cashback")
    @Expose
    private String availedCashback;

    @SerializedName("shipping_charges")
    @Expose
    private String shippingCharges;

    @SerializedName("used_credits")
    @Expose
    private String usedCredits;

    @SerializedName("tracking_code")
    @Expose
    private String trackingCode;

    @SerializedName("track_order_url")
    @Expose
    private String trackOrderUrl;

    /**
     * Not computed from orderAmount, shippingCharges, usedCredits or availedCashback; the class
     * keeps whatever total the server sends.
     */
    @SerializedName("final_amount")
    @Expose
    private String finalAmount;

    @SerializedName("delivery_address")
    @Expose
    private String deliveryAddress;

    @SerializedName("payment_gateway")
    @Expose
    private String paymentGateway;

    @SerializedName("transection_id")
    @Expose
    private String transectionId;

    @SerializedName("courier_name")
    @Expose
    private String courierName;

    @SerializedName("transection_status")
    @Expose
    private String transectionStatus;

    /**
     * Explicit null: when "order_items" is absent the getter returns null, not an empty list, so
     * callers check before iterating. The getter hands back this same list, so a caller's changes
     * to it change this order.
     */
    @SerializedName("order_items")
    @Expose
    private ArrayList<OrderedItemData> orderItems = null;

    @SerializedName("order_date")
    @Expose
    private String orderDate;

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

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public Object getAppliedPromocode() {
        return appliedPromocode;
    }

    public void setAppliedPromocode(Object appliedPromocode) {
        this.appliedPromocode = appliedPromocode;
    }

    public String getAvailedCashback() {
        return availedCashback;
    }

    public void setAvailedCashback(String availedCashback) {
        this.availedCashback = availedCashback;
    }

    public String getShippingCharges() {
        return shippingCharges;
    }

    public void setShippingCharges(String shippingCharges) {
        this.shippingCharges = shippingCharges;
    }

    public String getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(String finalAmount) {
        this.finalAmount = finalAmount;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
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

    public String getTransectionStatus() {
        return transectionStatus;
    }

    public void setTransectionStatus(String transectionStatus) {
        this.transectionStatus = transectionStatus;
    }

    public ArrayList<OrderedItemData> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(ArrayList<OrderedItemData> orderItems) {
        this.orderItems = orderItems;
    }

    public String getUsedCredits() {
        return usedCredits;
    }

    public void setUsedCredits(String usedCredits) {
        this.usedCredits = usedCredits;
    }

    public String getCourierName() {
        return courierName;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public String getTrackOrderUrl() {
        return trackOrderUrl;
    }

    public void setTrackOrderUrl(String trackOrderUrl) {
        this.trackOrderUrl = trackOrderUrl;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

}
