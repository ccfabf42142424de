package com.dalveren.react.sdk.bridge.modules.ui.googlepay;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.dalveren.react.sdk.bridge.protocol.DataResponse;

/**
 * "GAGooglePay": asks Google Pay whether it can pay and runs a payment sheet. The payment's result
 * comes back through onActivityResult under the request code given at construction.
 */
@ReactModule(name = GooglePayModule.NAME)
public class GooglePayModule extends ReactContextBaseJavaModule {

    public static final String NAME = "GAGooglePay";

    private final int environment;
    private final int requestCode;
    private Promise pendingPayment;

    public GooglePayModule(ReactApplicationContext reactContext, int environment, int requestCode) {
        super(reactContext);
        this.environment = environment;
        this.requestCode = requestCode;
        reactContext.addActivityEventListener(new BaseActivityEventListener() {
            @Override
            public void onActivityResult(Activity activity, int code, int resultCode, Intent data) {
                if (code != GooglePayModule.this.requestCode || pendingPayment == null) {
                    return;
                }
                Promise promise = pendingPayment;
                pendingPayment = null;
                PaymentData paymentData = resultCode == Activity.RESULT_OK && data != null
                        ? PaymentData.getFromIntent(data) : null;
                if (paymentData == null) {
                    promise.resolve(DataResponse.error("Payment not completed, result code " + resultCode).toString());
                } else {
                    promise.resolve(DataResponse.success(paymentData.toJson()).toString());
                }
            }
        });
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    private PaymentsClient client(Activity activity) {
        return Wallet.getPaymentsClient(activity,
                new Wallet.WalletOptions.Builder().setEnvironment(environment).build());
    }

    @ReactMethod
    public void isReadyToPay(String requestJson, Promise promise) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            promise.resolve(DataResponse.error("No activity").toString());
            return;
        }
        client(activity).isReadyToPay(IsReadyToPayRequest.fromJson(requestJson))
                .addOnCompleteListener(task -> promise.resolve(task.isSuccessful()
                        ? DataResponse.success(task.getResult()).toString()
                        : DataResponse.error(String.valueOf(task.getException())).toString()));
    }

    @ReactMethod
    public void requestPayment(String requestJson, Promise promise) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            promise.resolve(DataResponse.error("No activity").toString());
            return;
        }
        pendingPayment = promise;
        AutoResolveHelper.resolveTask(client(activity).loadPaymentData(PaymentDataRequest.fromJson(requestJson)),
                activity, requestCode);
    }
}
