/*
 * Answers a bridge query on whether Google Pay can be used. It passes the request's JSON to
 * PaymentsClient.isReadyToPay and reports the readiness flag. The PaymentsClient is built lazily
 * from the environment value and the context, and that context must be an Activity. onBridgeCalled
 * only starts the asynchronous check, and the completion listener later sends either a success
 * with the flag or an error. A request with no JSON returns without sending any response.
 */
package com.dalveren.web.sdk.bridge.module.googlepay

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.dalveren.web.sdk.bridge.internal.BridgeModule
import com.dalveren.web.sdk.bridge.internal.BridgeResponse
import com.dalveren.web.sdk.bridge.protocol.googlepay.GooglePayAvailabilityRequest
import com.dalveren.web.sdk.bridge.protocol.googlepay.GooglePayAvailabilityResponse
import com.dalveren.web.sdk.util.GooglePayHelper

class GooglePayAvailabilityModule(
    context: Context,
    private val environment: Int
) :
    BridgeModule<GooglePayAvailabilityRequest, BridgeResponse<GooglePayAvailabilityResponse>>(
        context,
        GooglePayAvailabilityRequest::class.java,
        BridgeResponse::class.java as Class<BridgeResponse<GooglePayAvailabilityResponse>>
    ) {

    /**
     * Built on first access. The cast requires an Activity context; any other context throws
     * ClassCastException, which onBridgeCalled posts as an error.
     */
    private val paymentsClientLazy: Lazy<PaymentsClient> = lazy {
        GooglePayHelper.createPaymentsClient(environment, context as Activity)
    }

    val paymentsClient: PaymentsClient
        get() = paymentsClientLazy.value

    override fun onBridgeCalled(request: GooglePayAvailabilityRequest?) {
        try {
            // The client is created even when the request carries no JSON
            val client = paymentsClient
            // A null request or missing requestJson ends the call here with no response. Because
            // the client was fetched first, a non-Activity context still produces an error
            // response in that case.
            val isReadyToPayJson = request?.requestJson?.toString() ?: return
            val isReadyToPayRequest = IsReadyToPayRequest.fromJson(isReadyToPayJson)
            // Any exception thrown while building the request or starting the task is caught by
            // the outer catch and sent as an error.
            client.isReadyToPay(isReadyToPayRequest)
                .addOnCompleteListener(
                    OnCompleteListener { completedTask ->
                        try {
                            // getResult with ApiException rethrows a failed task's ApiException,
                            // which the inner catch handles. A null Boolean is reported as an
                            // error rather than treated as false.
                            val isReady =
                                completedTask.getResult(ApiException::class.java)
                                    ?: run {
                                        sendResponse(
                                            BridgeResponse.error(
                                                "Result from " +
                                                    "isReadyToPay task is null."
                                            )
                                        )
                                        // The labelled return leaves the listener, so no success
                                        // response follows the null-result error.
                                        return@OnCompleteListener
                                    }
                            sendResponse(
                                BridgeResponse.success(GooglePayAvailabilityResponse(isReady))
                            )
                        } catch (e: Exception) {
                            // Task failures land here, so a failed check reports the exception
                            // text instead of a false readiness flag.
                            sendResponse(BridgeResponse.error(e.toString()))
                        }
                    }
                )
        } catch (e: Exception) {
            sendResponse(BridgeResponse.error(e.toString()))
        }
    }

    override fun getModuleName(): String {
        return "googlePayAvailability"
    }
}
