/*
 * Stand-in for the Razorpay checkout SDK (billing, which is not rebuilt here): the result
 * callbacks, implemented by the activity that calls Checkout.open(..).
 */
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentID);

    void onPaymentError(int code, String response);
}
