/*
 * Supplies the web bridge with eight media modules: select, start upload, status, cancel,
 * clean-up, delete, and start and stop listening. Every module is built with the Activity this
 * provider holds.
 */
package com.dalveren.sz.library.mediabridge.provider;

import android.app.Activity;

import com.dalveren.sz.library.mediabridge.bridge.MediaCancelUploadBridge;
import com.dalveren.sz.library.mediabridge.bridge.MediaCleanUpBridge;
import com.dalveren.sz.library.mediabridge.bridge.MediaDeleteBridge;
import com.dalveren.sz.library.mediabridge.bridge.MediaGetStatusBridge;
import com.dalveren.sz.library.mediabridge.bridge.MediaSelectBridge;
import com.dalveren.sz.library.mediabridge.bridge.MediaStartListeningBridge;
import com.dalveren.sz.library.mediabridge.bridge.MediaStartUploadBridge;
import com.dalveren.sz.library.mediabridge.bridge.MediaStopListeningBridge;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;
import com.dalveren.web.sdk.bridge.internal.BridgeModuleProvider;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ModuleProvider extends BridgeModuleProvider {
    /**
     * This is the Activity handed to every module that getModules creates.
     */
    public final Activity activity;

    public ModuleProvider(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public List<BridgeModule<?, ?>> getModules() {
        // A fresh set of module instances is built on each call instead of being cached. Modules
        // share state only through static members, such as the listening flag in
        // MediaBridgeBase.Companion.
        return CollectionsKt.listOf(new BridgeModule<?, ?>[]{new MediaSelectBridge(this.activity), new MediaStartUploadBridge(this.activity), new MediaGetStatusBridge(this.activity), new MediaCancelUploadBridge(this.activity), new MediaCleanUpBridge(this.activity), new MediaDeleteBridge(this.activity), new MediaStartListeningBridge(this.activity), new MediaStopListeningBridge(this.activity)});
    }
}
