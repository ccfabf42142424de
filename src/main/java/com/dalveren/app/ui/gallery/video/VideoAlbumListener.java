/*
 * Passes album lists published on the event bus under the VIDEO_GALLERY_ALBUM_LOCAL_LOAD key to a
 * video gallery presenter. register and unregister add and remove the same callback on the network
 * bus, so they should be called in pairs. The UI hooks do nothing.
 */
package com.dalveren.app.ui.gallery.video;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventCallback;
import com.ixtefen.android.appkit.eventbus.EventRegistrar;

import java.util.List;

public final class VideoAlbumListener implements EventRegistrar {

  public final EventCallback listener = new EventCallback() {
    @Override
    public void onEvent(com.ixtefen.android.appkit.eventbus.EventData event) {
      // The payload is cast to a raw List without a check, so a payload of another type throws
      // ClassCastException here.
      List data = (List) event.data;
      VideoAlbumListener.this.presenter.onAlbumsLoaded(data);
    }
  };

  public final VideoGalleryPresenter presenter;

  public VideoAlbumListener(VideoGalleryPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void register() {
    EventBus.register("VIDEO_GALLERY_ALBUM_LOCAL_LOAD", this.listener, EventBus.BusType.NETWORK_BUS);
  }

  @Override
  public void registerUI() {
  }

  @Override
  public void unregister() {
    EventBus.unregister("VIDEO_GALLERY_ALBUM_LOCAL_LOAD", this.listener, EventBus.BusType.NETWORK_BUS);
  }

  @Override
  public void unregisterUI() {
  }
}
