/*
 * Stand-in for Firebase Cloud Messaging (push messages), whose android.support-era library the
 * registry does not serve: a message built from a Bundle. getFrom() is the "from" extra;
 * getData() holds every other String extra.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final String from;
    private final Map<String, String> data;

    @SuppressWarnings("deprecation") // Bundle.get(String): the only way to test a value's type
    public RemoteMessage(Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        String sender = null;
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if ("from".equals(key)) {
                    sender = value instanceof String ? (String) value : null;
                } else if (value instanceof String) {
                    map.put(key, (String) value);
                }
            }
        }
        this.from = sender;
        this.data = Collections.unmodifiableMap(map);
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }
}
