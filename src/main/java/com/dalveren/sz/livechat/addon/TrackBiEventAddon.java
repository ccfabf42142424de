/*
 * Final subclass of TrackBIEventModule, spelled with a different case of "Bi". It hands the
 * delegate listener to the parent constructor.
 */
package com.dalveren.sz.livechat.addon;

import com.dalveren.sz.livechat.addon.trackbievent.TrackBIEventListener;
import com.dalveren.sz.livechat.addon.trackbievent.TrackBIEventModule;

public final class TrackBiEventAddon extends TrackBIEventModule {
    public TrackBiEventAddon(TrackBIEventListener delegate) {
        super(delegate);
    }
}
