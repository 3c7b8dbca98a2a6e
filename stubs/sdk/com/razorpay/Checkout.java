/*
 * Stand-in for the Razorpay checkout SDK (billing, which is not rebuilt here). No money moves
 * and no server is contacted. open(activity, options) answers the activity, which must implement
 * PaymentResultListener. By default every payment answers UNPAID: onPaymentError(0, ..).
 * onPaymentSuccess(..) is never called unless a test has called succeedNextPayment(paymentId);
 * then the next payment (only that one) answers onPaymentSuccess(paymentId), if its options give
 * "amount" as a whole count of paise, as Razorpay takes it (else it answers unpaid). The answer is
 * posted to the main-thread Handler, as the real SDK answers later (under Robolectric, idle the
 * main looper to deliver it).
 */
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    /** Set only by succeedNextPayment(..); consumed by the next open(..). */
    private static String nextSuccessPaymentId;

    /** For tests only: makes the next payment succeed with this payment id. */
    public static synchronized void succeedNextPayment(String paymentId) {
        nextSuccessPaymentId = paymentId;
    }

    private static synchronized String takeNextSuccessPaymentId() {
        String paymentId = nextSuccessPaymentId;
        nextSuccessPaymentId = null;
        return paymentId;
    }

    public void open(final Activity activity, JSONObject options) {
        final String successPaymentId = takeNextSuccessPaymentId();
        final boolean paise = String.valueOf(options.opt("amount")).matches("\\d+");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!(activity instanceof PaymentResultListener)) {
                    return;
                }
                PaymentResultListener listener = (PaymentResultListener) activity;
                if (successPaymentId != null && paise) {
                    listener.onPaymentSuccess(successPaymentId);
                } else {
                    listener.onPaymentError(0, "Payment cancelled");
                }
            }
        });
    }
}
