/*
 * Ties GalleryTabView to item selection: registerUI subscribes one callback to
 * "GALLERY_ITEM_SELECTED" on the UI bus, and each such event calls tabView.refresh. register and
 * unregister do nothing, so only the UI pair has any effect.
 */
package com.dalveren.app.ui.gallery;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventCallback;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventRegistrar;

public final class GalleryItemRegistrar  implements EventRegistrar {

    private final GalleryTabView tabView;
    public GalleryItemRegistrar(GalleryTabView tabView) {
        this.tabView = tabView;
    }

    public void register() {
    }

    public void unregister() {
    }

    public void registerUI() {
        EventCallback intLoadListener = eventListener;
        EventBus.register("GALLERY_ITEM_SELECTED", intLoadListener, EventBus.BusType.UI_BUS);
    }

    public void unregisterUI() {
        EventCallback intLoadListener = eventListener;
        // Removes the same eventListener instance that registerUI added.
        EventBus.unregister("GALLERY_ITEM_SELECTED", intLoadListener, EventBus.BusType.UI_BUS);
    }

    private final EventCallback eventListener = new EventCallback() {
        public void onEvent(EventData event) {
            GalleryItemRegistrar.this.tabView.refresh();
        }
    };
}
