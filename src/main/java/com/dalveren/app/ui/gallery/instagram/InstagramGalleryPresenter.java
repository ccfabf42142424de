/*
 * Holds selection and media state for the Instagram gallery and drives its view. setMaxSelection
 * either starts loading through the interactor or asks the client to connect. onMediaLoaded turns
 * the loaded list into gallery items, and onGalleryDataLoaded rebuilds the checked map that
 * onItemCheckedChange, getCheckedPaths and isPathSelectable read. The event registration is
 * created in the constructor, registered in onInit and unregistered in onDestroy.
 */
package com.dalveren.app.ui.gallery.instagram;

import com.dalveren.app.StringIds;
import com.dalveren.app.data.viewmodel.GalleryItemInfo;
import com.dalveren.app.domain.interactor.LoadInstagramImageInteractor;
import com.dalveren.app.instagram.InstagramAuthToken;
import com.dalveren.app.ui.base.BasePresenter;
import com.dalveren.app.ui.gallery.GalleryAdapter;
import com.dalveren.app.ui.gallery.GalleryData;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.social.instagram.InstagramClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InstagramGalleryPresenter extends BasePresenter<InstagramGalleryView> implements
    GalleryAdapter.SelectionChecker {

  public final LoadInstagramImageInteractor dataInteractor;
  public final InstagramClient instagramClient;

  public com.ixtefen.andriod.appkit.eventbus.EventRegistration busHandle;
  public List<GalleryItemInfo> itemList = new ArrayList<>();

  // Maximum number of items that may be selected.
  public int selectedCount;
  /**
   * Keyed by item path. A false value means the path is present but unchecked, and only true
   * entries count toward the limit.
   */
  public HashMap<String, Boolean> checkedMap;

  public InstagramGalleryPresenter(EventBusWrapper eventBus, InstagramClient instagramClient,
      LoadInstagramImageInteractor dataInteractor) {
    this.dataInteractor = dataInteractor;
    this.instagramClient = instagramClient;
    checkedMap = new HashMap<>();
    busHandle = com.ixtefen.andriod.appkit.eventbus.EventHandlerFactory.create(this);
  }

  /**
   * Reads view, so call it after the view is attached. When the client is not connected, it only
   * starts the connect flow and does not refresh.
   */
  public void setMaxSelection(int selectedCount) {
    this.selectedCount = selectedCount;
    if (instagramClient.authManager().isConnected()) {
      view.showLoading();
      refreshInteractor();
    } else {
      instagramClient.authManager().connect(view.getContext());
    }
  }

  @Override
  public boolean onItemCheckedChange(GalleryItemInfo item, boolean isChecked) {
    // Projected count after this change. Example: with a limit of 3 and 3 checked, checking
    // another gives 4, which is rejected with a message and false, and the map is left as it was.
    // Unchecking is always accepted.
    int selectedCount = countChecked() + (isChecked ? 1 : -1);
    if (selectedCount <= this.selectedCount || !isChecked) {
      this.checkedMap.put(item.getPath(), isChecked);
      view.setSelectedCount(selectedCount);
      view.onSelectionCountChanged(selectedCount);
      return true;
    } else {
      view.showMessage(com.ixtefen.android.appkit.tools.ResourceUtils.getString(StringIds.selection_limit_reached));
    }
    return false;
  }

  public int countChecked() {
    int count = 0;
    for (Boolean item : checkedMap.values()) {
      if (item) {
        count++;
      }
    }
    return count;
  }

  @Override
  public void onDestroy() {
    busHandle.unregister();
  }

  @Override
  public void onInit() {
    busHandle.register();
  }

  public void onMediaLoaded(List<InstagramAuthToken> mediaList) {
    if (mediaList == null) {
      view.onMediaUnavailable(false);
    } else {
      view.onMediaAvailable();
    }
    // Reset even when the list is null, so a later onGalleryDataLoaded shows an empty list.
    itemList = new ArrayList<>();

    HashMap<String, InstagramAuthToken> imageMap = new HashMap<>();
    if (mediaList != null) {
      for (InstagramAuthToken media : mediaList) {
        // For a duplicate token the map keeps the last entry, but the list gets one item for each
        // occurrence.
        imageMap.put(media.getAccessToken(), media);
        itemList.add(
            GalleryItemInfo.newGalleryImage(media.getAccessToken(), media.getStatusCode(), media.getExpiresIn(), 0L));
      }

      view.setMedia(itemList, imageMap, mediaList);
    }
  }

  public void onGalleryDataLoaded(ArrayList<GalleryData> imageList) {
    // Replaces all earlier selections; for a repeated path the last flag wins.
    checkedMap.clear();
    for (GalleryData item : imageList) {
      checkedMap.put(item.path, item.isChecked);
    }

    view.refreshSelection();
    view.setItems(itemList);
  }

  public ArrayList<String> getCheckedPaths() {
    ArrayList<String> result = new ArrayList<>();
    // Follows HashMap iteration order, so the order of the result is unspecified.
    for (String key : checkedMap.keySet()) {
      if (checkedMap.get(key)) {
        result.add(key);
      }
    }
    return result;
  }

  public void notifyInteractorLoaded() {
    dataInteractor.loadMore();
  }

  public final void refreshInteractor() {
    dataInteractor.refresh();
  }

  @Override
  public boolean isPathSelectable(String path) {
    return checkedMap.containsKey(path) && checkedMap.get(path);
  }
}
