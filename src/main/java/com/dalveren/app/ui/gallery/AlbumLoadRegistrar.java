/*
 * Connects a GalleryPresenter to album load results: register subscribes one callback to
 * "GALLERY_ALBUM_LOCAL_LOAD" on the network bus, and each event's data is handed to
 * owner.setAlbums. The UI registration methods do nothing.
 */
package com.dalveren.app.ui.gallery;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventCallback;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventRegistrar;
import com.dalveren.app.data.viewmodel.GalleryAlbumInfo;

import java.util.List;

public final class AlbumLoadRegistrar  implements EventRegistrar {

    private final GalleryPresenter owner;
    public AlbumLoadRegistrar(GalleryPresenter owner) {
        this.owner = owner;
    }

    public void register() {
        EventCallback intLoadListener = eventListener;
        EventBus.register("GALLERY_ALBUM_LOCAL_LOAD", intLoadListener, EventBus.BusType.NETWORK_BUS);

    }

    public void unregister() {
        EventCallback intLoadListener = eventListener;
        // Passes the same eventListener instance that register added, so the pair removes exactly
        // that subscription.
        EventBus.unregister("GALLERY_ALBUM_LOCAL_LOAD", intLoadListener, EventBus.BusType.NETWORK_BUS);

    }

    public void registerUI() {
    }

    public void unregisterUI() {
    }



    private final EventCallback eventListener = new EventCallback() {
        public void onEvent(EventData event) {
            // The cast checks only that the data is a List; the element type is not checked here.
            List<GalleryAlbumInfo> albums = (List<GalleryAlbumInfo>) event.data;
            AlbumLoadRegistrar.this.owner.setAlbums(albums);
        }
    };
}
