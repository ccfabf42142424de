/*
 * Sends events to AppsFlyer: getEventNames declares a fixed set of event names, and track forwards
 * each event with its data map to the AppsFlyer SDK.
 */
package com.dalveren.app.tracking;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.dalveren.app.application.ShopeeApplication;

import java.util.Map;
import java.util.Set;

import kotlin.collections.SetsKt;

public class AppsFlyerTracker implements EventTracker {

    @Override
    @NonNull
    public Set<String> getEventNames() {
        return SetsKt.setOf("Search", "ProductLike", "Checkout", "Share", "OfferMade", "OrderPaidByCC", "OfferAccepted", "OPPO_PRE_INSTALL", "UserSeach", "ProductComment", "ChatToOffer", "UserSearch", "AppOpened", "ProductView", "ViewListing");
    }

    @Override
    public void track(String event, Map<String, Object> data) {
        // Logs against the application context from ShopeeApplication.get(), so callers need no
        // context of their own.
        AppsFlyerLib.getInstance()
            .logEvent(ShopeeApplication.get(), event, data);
    }
}
