package com.dalveren.app.domain.interactor;

import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.data.viewmodel.GalleryAlbumInfo;
import com.dalveren.app.manager.image.gallery.GalleryManager;
import com.dalveren.app.util.EventBusWrapper;

import java.util.List;

/**
 * Loads the device's photo albums in the background and posts them as GALLERY_ALBUM_LOCAL_LOAD.
 */
public class GalleryInteractor extends Interactor {

  public final GalleryManager galleryManager;

  public GalleryInteractor(EventBusWrapper eventBus, GalleryManager galleryManager) {
    super(eventBus);
    this.galleryManager = galleryManager;
  }

  @Override
  public void onExecute() {
    List<GalleryAlbumInfo> albums = galleryManager.loadAlbums();
    bus.post("GALLERY_ALBUM_LOCAL_LOAD", new EventData(albums));
  }

  @Override
  public String getName() {
    return "GalleryInteractor";
  }

  public void refresh() {
    execute();
  }
}
