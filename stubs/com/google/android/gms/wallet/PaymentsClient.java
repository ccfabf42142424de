/*
 * Stand-in for com.google.android.gms:play-services-wallet (Google Pay), which the registry here
 * does not serve: a payment service is not rebuilt, so Google Pay always answers "not ready to pay"
 * and every payment request fails.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PaymentsClient {
    PaymentsClient() {
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(false);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new IllegalStateException("Google Pay is not available"));
    }
}
