/*
 * Tracks which paths are ticked in the gallery grid and feeds album and count updates to
 * GalleryView. checkedMap, keyed by path, holds the selection, and every count is derived by
 * counting its true values. albumId remembers the open album, so setAlbums and setSelectedItems
 * can show it again. setMaxSelect and restoreState both call interactor.execute(), and the event
 * subscription is registered in onInit and unregistered in onDestroy.
 */
package com.dalveren.app.ui.gallery;

import android.os.Bundle;

import com.ixtefen.andriod.appkit.eventbus.EventBusHelper;
import com.ixtefen.android.appkit.eventbus.EventSubscription;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.AppStrings;
import com.dalveren.app.data.viewmodel.GalleryAlbumInfo;
import com.dalveren.app.data.viewmodel.GalleryItemInfo;
import com.dalveren.app.domain.interactor.GalleryInteractor;
import com.dalveren.app.ui.base.BasePresenter;
import com.dalveren.app.util.EventBusWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GalleryPresenter extends BasePresenter<GalleryView> implements AlbumPickerView.AlbumSelectListener, GalleryAdapter.SelectionChecker {

    private GalleryInteractor interactor;
    private int maxSelect;
    /**
     * Stays -1 until an album is chosen.
     */
    private long albumId = -1;
    private HashMap<String, Boolean> checkedMap;
    private List<GalleryAlbumInfo> albums;

    protected EventSubscription eventBus;

    public GalleryPresenter(EventBusWrapper eventBus, GalleryInteractor interactor) {
        this.interactor = interactor;
        checkedMap = new HashMap<>();
        albums = new ArrayList<>();
        this.eventBus = EventBusHelper.createSubscription(this);
    }

    @Override
    public void onAlbumSelected(GalleryAlbumInfo albumInfo) {
        albumId = albumInfo.getId();
        view.setSelectedAlbum(albumInfo.getName());
        view.showItems(albumInfo.getImageList());
    }

    @Override
    public boolean isPathSelectable(String path) {
        // Returns true only for paths recorded as ticked; unknown paths give false.
        if (checkedMap.containsKey(path)) {
            return checkedMap.get(path);
        }
        return false;
    }

    @Override
    public boolean onItemCheckedChange(GalleryItemInfo item, boolean checked) {
        // Example: with maxSelect 5 and five ticked, a tick makes 6, so a toast shows, false is
        // returned and the map stays unchanged; unticking is never rejected.
        int newCount = getSelectedCount() + (checked ? 1 : -1);
        if (newCount > maxSelect && checked) {
            view.showToast(ResourceUtils.getString(AppStrings.selectionLimitExceeded));
            return false;
        }
        checkedMap.put(item.getPath(), checked);
        view.updateCountText(newCount);
        view.trackSelection(newCount);
        return true;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
        interactor.execute();
    }

    /**
     * Stores the map and album id under the keys restoreState reads back.
     */
    public Bundle saveState() {
        Bundle state = new Bundle();
        state.putSerializable("map", checkedMap);
        state.putLong("album", albumId);
        return state;
    }

    /**
     * Recounts the whole map on each call.
     */
    public int getSelectedCount() {
        int result = 0;
        for (boolean value : checkedMap.values()) {
            if (value) {
                result++;
            }
        }
        return result;
    }

    public ArrayList<String> getSelectedPaths() {
        ArrayList<String> result = new ArrayList<>();
        for (String path : checkedMap.keySet()) {
            if (checkedMap.get(path)) {
                result.add(path);
            }
        }
        return result;
    }

    public List<GalleryData> getSelectedItems() {
        List<GalleryData> result = new ArrayList<>();
        for (String path : checkedMap.keySet()) {
            if (checkedMap.get(path)) {
                // Only the path and checked flag come from the map; the two numeric arguments are
                // given Integer.MAX_VALUE.
                result.add(new GalleryData(path, true, Integer.MAX_VALUE, Integer.MAX_VALUE));
            }
        }
        return result;
    }

    /**
     * The open album is reselected before the list is handed to the view, so its items are shown
     * again with the current ticks.
     */
    public void setAlbums(List<GalleryAlbumInfo> albums) {
        this.albums = albums;
        for (GalleryAlbumInfo album : albums) {
            if (album.getId() == albumId) {
                onAlbumSelected(album);
            }
        }
        view.setAlbums(this.albums);
    }

    public void restoreState(Bundle bundle) {
        // Expects a bundle made by saveState; the cast is unchecked.
        checkedMap = (HashMap<String, Boolean>) bundle.getSerializable("map");
        albumId = bundle.getLong("album");
        view.refreshCount();
        interactor.execute();
    }

    @Override
    public void onInit() {
        eventBus.register();
    }

    @Override
    public void onDestroy() {
        eventBus.unregister();
    }

    /**
     * Replaces the whole selection: a null list clears it, and for duplicate paths the later item
     * wins. Then the open album is shown again so its cells reflect the new ticks.
     */
    public void setSelectedItems(List<GalleryData> items) {
        checkedMap.clear();
        if (items != null) {
            for (GalleryData item : items) {
                checkedMap.put(item.path, item.isChecked);
            }
        }
        view.refreshCount();
        for (GalleryAlbumInfo album : albums) {
            if (album.getId() == albumId) {
                onAlbumSelected(album);
            }
        }
    }
}
