/*
 * Stand-in for the Freshchat SDK (customer chat service), which no registry serves: holds the
 * app id and key given to Freshchat.init(..). Nothing is sent anywhere.
 */
package com.freshchat.consumer.sdk;

public class FreshchatConfig {
    final String appId;
    final String appKey;

    public FreshchatConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }
}
