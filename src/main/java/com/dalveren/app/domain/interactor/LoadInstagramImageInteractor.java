/*
 * Loads Instagram media for the current user and posts it on instagramImagesLoaded as a list of
 * InstagramAuthToken objects used as image records. refresh and loadMore set needsLoadMore and
 * then call execute. onExecute reads that flag to decide whether to fetch another page before
 * posting the client's cached media.
 */
package com.dalveren.app.domain.interactor;

import com.ixtefen.android.appkit.eventbus.EventNotifier;
import com.ixtefen.devalert.library.DevAlert;
import com.dalveren.app.instagram.InstagramAuthToken;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.log.LogUtil;
import com.dalveren.social.instagram.InstagramClient;
import com.dalveren.social.instagram.api.InstagramAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LoadInstagramImageInteractor extends Interactor {

  public final InstagramClient instagramClient;
  public final EventBusWrapper eventBus;

  /**
   * Written by refresh or loadMore just before execute and read by onExecute. It keeps its value
   * until the next refresh or loadMore.
   */
  public boolean needsLoadMore;

  public LoadInstagramImageInteractor(EventBusWrapper eventBus, InstagramClient instagramClient) {
    super(eventBus);

    this.eventBus = eventBus;
    this.instagramClient = instagramClient;
  }

  @Override
  public void onExecute() {
    if (needsLoadMore) {
      try {
        // The returned value is not used; the event below is built from getCachedMedia after this
        // call.
        instagramClient
            .api()
            .getMoreMediaSync(instagramClient.authManager().getAccessToken(), 25);
      } catch (IOException exception) {
        LogUtil.error(
            "LoadInstagramImgIntrctr", "onExecute: Exception while fetching images.", exception);

        EventNotifier<Object> event = eventBus.getBus().instagramImagesLoaded;
        // Null data signals the failed fetch, so listeners must handle a null list.
        event.setData(null);
        event.send();
        return;
      }
    }

    EventNotifier<Object> event = eventBus.getBus().instagramImagesLoaded;
    event.setData(toImageData(instagramClient.api().getCachedMedia()));
    event.send();
  }

  @Override
  public String getName() {
    return "LoadInstagramImageInteractor";
  }

  public void refresh() {
    // Refresh fetches a page only when nothing is cached yet; otherwise it reposts the cache.
    needsLoadMore = instagramClient.api().getCachedMedia().isEmpty();

    execute();
  }

  public void loadMore() {
    needsLoadMore = true;

    execute();
  }

  /**
   * Images and carousel albums use the media URL, and videos use the thumbnail URL. Any other
   * type, or a null URL, is left out and reported through DevAlert.
   */
  public final List<InstagramAuthToken> toImageData(List<InstagramAPI.Media> media) {
    List<InstagramAuthToken> result = new ArrayList<>();
    for (InstagramAPI.Media m : media) {
      String imageUrl = null;
      if (m.getMediaType() == InstagramAPI.MediaType.IMAGE
          || m.getMediaType() == InstagramAPI.MediaType.CAROUSEL_ALBUM) {
        imageUrl = m.getMediaUrl();
      }
      if (m.getMediaType() == InstagramAPI.MediaType.VIDEO) {
        imageUrl = m.getThumbnailUrl();
      }

      if (imageUrl != null) {
        // The image URL goes into the constructor, the media id into redirectUri and the caption
        // into scope.
        InstagramAuthToken instagramAuthToken = new InstagramAuthToken(imageUrl);
        instagramAuthToken.setRedirectUri(m.getId());
        instagramAuthToken.setScope(m.getCaption());

        result.add(instagramAuthToken);
      } else {
        DevAlert.e(
            "LoadInstagramImgIntrctr",
            "toImageData: Either media/thumbnail url is null or media type is invalid"
                + " for media = "
                + m.toString());
      }
    }

    return result;
  }
}
