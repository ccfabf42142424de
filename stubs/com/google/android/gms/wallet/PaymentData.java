/*
 * Stand-in for com.google.android.gms:play-services-wallet (Google Pay), which the registry here
 * does not serve: a payment service is not rebuilt, so Google Pay always answers "not ready to pay"
 * and every payment request fails.
 */
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    /** No payment ever completes here, so no result intent carries payment data. */
    public static PaymentData getFromIntent(Intent data) {
        return null;
    }

    public String toJson() {
        return json;
    }
}
