/*
 * Stand-in for the Paytm payments SDK (billing), which no registry serves: the order parameters
 * (ORDER_ID, TXN_AMOUNT, ...) handed to PaytmPGService.initialize(..).
 */
package com.paytm.pgsdk;

import java.util.HashMap;
import java.util.Map;

public class PaytmOrder {
    private final Map<String, String> params;

    public PaytmOrder(Map<String, String> params) {
        this.params = params == null ? new HashMap<String, String>() : new HashMap<>(params);
    }

    public Map<String, String> getRequestParamMap() {
        return params;
    }
}
