/*
 * Gives OkHttp an EventListener factory that delegates to the tracking factory and falls back to
 * the no-op listener when creating one throws. The failure is logged and reported, so that call
 * goes untracked instead of failing.
 */
package com.dalveren.app.network.eventlistener;

import com.ixtefen.devalert.library.DevAlert;
import com.dalveren.log.LogUtil;
import com.dalveren.monitor.network.TrackEventListener;

import okhttp3.EventListener;

public class EventListenerHolder {

    public static EventListener.Factory factory = (call -> {
        try {
            return TrackEventListener.FACTORY.create(call);
        } catch (Exception exception) {
            LogUtil.logException("ShopeeEventListener", exception);
            DevAlert.reportException("Shopee Network EventListener", exception);
        }
        return EventListener.NONE;
    });
}
