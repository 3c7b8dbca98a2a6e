/*
 * Stand-in for the Razorpay checkout SDK (billing), which no registry serves: the result
 * callbacks, implemented by the activity that calls Checkout.open(..).
 */
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentID);

    void onPaymentError(int code, String response);
}
