/*
 * Stand-in for com.google.android.gms:play-services-wallet (Google Pay), which the registry here
 * does not serve: a payment service is not rebuilt, so Google Pay always answers "not ready to pay"
 * and every payment request fails.
 */
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
