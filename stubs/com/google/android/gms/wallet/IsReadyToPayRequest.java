/*
 * Stand-in for com.google.android.gms:play-services-wallet (Google Pay), which the registry here
 * does not serve: a payment service is not rebuilt, so Google Pay always answers "not ready to pay"
 * and every payment request fails.
 */
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }

    public String toJson() {
        return json;
    }
}
