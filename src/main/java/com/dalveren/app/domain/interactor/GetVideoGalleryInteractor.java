/*
 * Reads the device's video albums through a VideoPicker, converts each one to a GalleryAlbumInfo,
 * prepends a combined album and posts the list on videoGalleryLoaded. execute, reached directly or
 * through reload, drives onExecute.
 */
package com.dalveren.app.domain.interactor;

import com.ixtefen.android.appkit.eventbus.EventNotifier;
import com.ixtefen.videolib.data.VideoAlbum;
import com.ixtefen.videolib.data.VideoItem;
import com.ixtefen.videolib.picker.VideoPicker;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.viewmodel.GalleryAlbumInfo;
import com.dalveren.app.data.viewmodel.GalleryItemInfo;
import com.dalveren.app.util.EventBusWrapper;

import java.util.ArrayList;
import java.util.List;

public class GetVideoGalleryInteractor extends Interactor {

  public final VideoPicker videoPicker;

  public GetVideoGalleryInteractor(EventBusWrapper eventBus) {
    super(eventBus);

    // The picker is created once, with the application object, and reused on every reload.
    videoPicker = new VideoPicker(ShopeeApplication.get());
  }

  @Override
  public String getName() {
    return "GetVideoGalleryInteractor";
  }

  @Override
  public void onExecute() {
    List<VideoAlbum> returnList = videoPicker.getAlbums();
    List<GalleryAlbumInfo> list = new ArrayList<>();
    for (VideoAlbum album : returnList) {
      GalleryAlbumInfo info = new GalleryAlbumInfo();
      info.setName(album.getName());
      for (VideoItem item : album.getVideos()) {
        info.addVideo(item.getPath(), item.getDuration());
      }
      info.setId(album.getId());
      list.add(info);
    }

    // add All Videos to the top of the list
    if (!list.isEmpty()) {
      GalleryAlbumInfo album = new GalleryAlbumInfo();
      album.setName("All Videos");
      for (GalleryAlbumInfo i : list) {
        for (GalleryItemInfo item : i.getImageList()) {
          album.addVideo(item.getPath(), item.getVideoTime());
        }
      }
      // Id -1 marks the combined album so it can be told apart from real album ids.
      album.setId(-1);
      list.add(0, album);
    }

    EventNotifier<Object> event = bus.getBus().videoGalleryLoaded;
    event.setData(list);
    event.send();
  }

  public void reload() {
    execute();
  }
}
