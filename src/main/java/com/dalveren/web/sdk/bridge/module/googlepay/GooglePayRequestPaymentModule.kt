/*
 * Opens the Google Pay payment sheet for a bridge call and returns the resulting payment data.
 * onBridgeCalled turns the request JSON into a PaymentDataRequest, starts loadPaymentData, and
 * lets AutoResolveHelper resolve it against the Activity under this module's request code. The
 * answer is sent from onActivityResult, not from onBridgeCalled, and the shared request code links
 * the two halves. The lazily built PaymentsClient needs an Activity context.
 */
package com.dalveren.web.sdk.bridge.module.googlepay

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.internal.BridgeResponse
import com.dalveren.web.sdk.bridge.protocol.googlepay.GooglePayRequestPaymentRequest
import com.dalveren.web.sdk.bridge.protocol.googlepay.GooglePayRequestPaymentResponse
import com.dalveren.web.sdk.util.GooglePayHelper

class GooglePayRequestPaymentModule(
    context: Context,
    private val environment: Int,
    private val requestCode: Int
) : BridgeModule<GooglePayRequestPaymentRequest,
    BridgeResponse<GooglePayRequestPaymentResponse>>(
    context,
    GooglePayRequestPaymentRequest::class.java,
    BridgeResponse::class.java as Class<BridgeResponse<GooglePayRequestPaymentResponse>>
) {

    private val paymentsClientLazy: Lazy<PaymentsClient> = lazy {
        GooglePayHelper.createPaymentsClient(environment, context as Activity)
    }

    val paymentsClient: PaymentsClient
        get() = paymentsClientLazy.value

    override fun onActivityResult(
        activity: Activity?,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Results carrying any other request code are ignored and send no response.
        if (requestCode != this.requestCode) {
            return
        }

        try {
            // Whatever GooglePayHelper.getPaymentData throws while reading the result code and
            // Intent is sent as an error response instead.
            sendResponse(
                BridgeResponse.success(
                    GooglePayHelper.getPaymentData(resultCode, data)
                )
            )
        } catch (e: Exception) {
            sendResponse(BridgeResponse.error(e.toString()))
        }
    }

    override fun onBridgeCalled(request: GooglePayRequestPaymentRequest?) {
        try {
            // With no request or no JSON, nothing is launched and no response is ever sent.
            val requestJson = request?.requestJson?.toString() ?: return
            val paymentDataRequest = PaymentDataRequest.fromJson(requestJson)
            val task = paymentsClient.loadPaymentData(paymentDataRequest)
            // AutoResolveHelper shows any UI the task needs and delivers the outcome to the
            // Activity's onActivityResult under requestCode. That is why nothing is sent here on
            // success.
            AutoResolveHelper.resolveTask(task, context as Activity, requestCode)
        } catch (e: Exception) {
            sendResponse(BridgeResponse.error(e.toString()))
        }
    }

    override fun getModuleName(): String {
        return "googlePayRequestPayment"
    }
}
