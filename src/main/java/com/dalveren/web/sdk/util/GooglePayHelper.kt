package com.dalveren.web.sdk.util

import android.app.Activity
import android.content.Intent
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.dalveren.web.sdk.bridge.protocol.googlepay.GooglePayRequestPaymentResponse

/**
 * Builds the Google Pay client for the web bridge modules and reads a payment's result.
 */
object GooglePayHelper {

    @JvmStatic
    fun createPaymentsClient(environment: Int, activity: Activity): PaymentsClient {
        val options = Wallet.WalletOptions.Builder().setEnvironment(environment).build()
        return Wallet.getPaymentsClient(activity, options)
    }

    /** Throws when the payment sheet did not return payment data. */
    @JvmStatic
    fun getPaymentData(resultCode: Int, data: Intent?): GooglePayRequestPaymentResponse {
        if (resultCode != Activity.RESULT_OK || data == null) {
            throw IllegalStateException("Payment not completed, result code $resultCode")
        }
        val paymentData = PaymentData.getFromIntent(data)
            ?: throw IllegalStateException("No payment data in the result")
        return GooglePayRequestPaymentResponse(paymentData.toJson())
    }
}
