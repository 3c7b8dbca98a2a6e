/*
 * Stand-in for the Paytm payments SDK (billing), which no registry serves. No money moves and no
 * server is contacted. By default every payment answers UNPAID: onTransactionCancel(..) with a
 * Bundle holding STATUS=TXN_FAILURE, ORDERID and TXNAMOUNT. onTransactionResponse(..) is never
 * called unless a test has called succeedNextPayment(txnId); then the next payment (only that
 * one) answers onTransactionResponse(..) with STATUS=TXN_SUCCESS, TXNID=txnId, ORDERID and
 * TXNAMOUNT taken from the order params. The answer is posted to the main-thread Handler, as the
 * real SDK answers later (under Robolectric, idle the main looper to deliver it).
 */
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class PaytmPGService {
    private static PaytmPGService productionService;
    private static PaytmPGService stagingService;
    /** Set only by succeedNextPayment(..); consumed by the next startPaymentTransaction(..). */
    private static String nextSuccessTxnId;

    private PaytmOrder order;

    private PaytmPGService() {
    }

    public static synchronized PaytmPGService getProductionService() {
        if (productionService == null) {
            productionService = new PaytmPGService();
        }
        return productionService;
    }

    public static synchronized PaytmPGService getStagingService() {
        if (stagingService == null) {
            stagingService = new PaytmPGService();
        }
        return stagingService;
    }

    /** For tests only: makes the next payment succeed with this transaction id. */
    public static synchronized void succeedNextPayment(String txnId) {
        nextSuccessTxnId = txnId;
    }

    private static synchronized String takeNextSuccessTxnId() {
        String txnId = nextSuccessTxnId;
        nextSuccessTxnId = null;
        return txnId;
    }

    /** The certificate argument (the app passes null) is ignored. */
    public synchronized void initialize(PaytmOrder order, Object clientCertificate) {
        this.order = order;
    }

    public synchronized void startPaymentTransaction(Context context, boolean hideHeader,
            boolean sendAllChecksumResponseParamsToPG, final PaytmPaymentTransactionCallback callback) {
        final String successTxnId = takeNextSuccessTxnId();
        final Bundle response = new Bundle();
        Map<String, String> params = order == null ? null : order.getRequestParamMap();
        if (params != null) {
            response.putString("ORDERID", params.get("ORDER_ID"));
            response.putString("TXNAMOUNT", params.get("TXN_AMOUNT"));
        }
        if (successTxnId != null) {
            response.putString("STATUS", "TXN_SUCCESS");
            response.putString("TXNID", successTxnId);
        } else {
            response.putString("STATUS", "TXN_FAILURE");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (successTxnId != null) {
                    callback.onTransactionResponse(response);
                } else {
                    callback.onTransactionCancel("Payment not completed", response);
                }
            }
        });
    }
}
