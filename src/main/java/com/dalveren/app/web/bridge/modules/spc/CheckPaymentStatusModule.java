/*
 * Handles the checkPaymentStatus bridge call by popping the current page through the injected
 * Navigator and passing the request back as a JSON object when possible. The navigator field is
 * filled by the component injection in the constructor, so that injection must finish before any
 * bridge call arrives.
 */
package com.dalveren.app.web.bridge.modules.spc;

import android.content.Context;

import com.dalveren.app.web.bridge.WebBridgeModule;
import com.dalveren.navigator.Navigator;
import com.dalveren.web.sdk.bridge.internal.BridgeJson;

public class CheckPaymentStatusModule extends WebBridgeModule {

    public Navigator navigator;

    public CheckPaymentStatusModule(Context context) {
        super(context);

        getComponent().inject(this);
    }

    @Override
    public void onInit() {

    }

    @Override
    public void onBridgeInvoked(Object message) {
        if (message instanceof CheckPaymentRequest) {
            CheckPaymentRequest request = (CheckPaymentRequest) message;
            try {
                navigator.pop(getActivity(), BridgeJson.gson.toJsonTree(request).getAsJsonObject());
            } catch (Throwable e) {
                e.printStackTrace();
                navigator.pop(getActivity());
            }

        } else {
            navigator.pop(getActivity());
        }
    }

    @Override
    public Class<?> getMessageClass() {
        return CheckPaymentRequest.class;
    }

    @Override
    public String getBridgeName() {
        return "checkPaymentStatus";
    }
}
