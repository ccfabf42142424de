/*
 * Handles the popWebView bridge call by popping the requested number of pages and handing the
 * message's data, parsed as a JSON object, to the navigator's pop. Messages of any other type are
 * ignored.
 */
package com.dalveren.app.web.bridge.modules.spc;

import android.content.Context;

import com.google.gson.JsonObject;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.navigator.Navigator;
import com.dalveren.app.web.bridge.WebBridgeModule;
import com.dalveren.app.web.protocol.PopWebViewMessage;
import com.dalveren.navigator.options.PopOption;
import com.dalveren.sdk.util.JsonHelper;

public class PopWebViewModuleImpl extends WebBridgeModule {

    public Navigator navigator;

    public PopWebViewModuleImpl(Context context) {
        super(context);

        getComponent().inject(this);
    }

    @Override
    public void onInit() {

    }

    @Override
    public void onBridgeInvoked(Object message) {
        if (message instanceof PopWebViewMessage) {
            PopWebViewMessage msg = (PopWebViewMessage) message;
            // A count of zero or less does nothing; a count of 2, for example, pops two pages in
            // one step through PopOption.ofPopCount.
            if (msg.getCount() > 0) {
                ShopeeApplication.get().getComponent().navigator().pop(getActivity(), JsonHelper.gson.fromJson(msg.getData(), JsonObject.class), PopOption.ofPopCount(msg.getCount()));
            }
        }
    }

    @Override
    public Class<?> getMessageClass() {
        return PopWebViewMessage.class;
    }

    @Override
    public String getBridgeName() {
        return "popWebView";
    }
}
