/*
 * Forwards a bridge event name to the tracker module of the registered SDK modules. When the
 * modules or the tracker module is null, the event is dropped without any log.
 */
package com.dalveren.sz.library.livechat.bridgeprovider.trackbievent;

import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sdk.modules.SdkModules;
import com.dalveren.sdk.modules.app.tracker.ShopeeTrackerModule;
import com.dalveren.sz.livechat.addon.trackbievent.TrackBIEventListener;

public final class TrackEventProvider implements TrackBIEventListener {

    @Override
    public void trackEvent(String eventName) {
        final SdkModules modules = SdkRegistry.getModules();
        if (modules != null) {
            ShopeeTrackerModule module = modules.getTrackerModule();
            if (module != null) {
                module.logEvent(eventName);
            }
        }
    }
}
