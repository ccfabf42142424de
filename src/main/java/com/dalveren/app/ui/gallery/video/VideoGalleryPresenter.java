/*
 * Holds the state of a video picker: the loaded albums, the chosen album id, a selection limit and
 * a map from each video path to its selected flag. The view forwards album picks and item check
 * changes here. The presenter answers by calling back into the view to show items, counters,
 * toasts or a confirm dialog. Bus registration starts in onInit and ends in onDestroy.
 * setMaxSelection stores the limit and asks the interactor to reload, and album lists arrive
 * through onAlbumsLoaded.
 */
package com.dalveren.app.ui.gallery.video;

import com.ixtefen.andriod.appkit.eventbus.EventRegistration;
import com.dalveren.app.AppStrings;
import com.dalveren.app.data.viewmodel.GalleryAlbumInfo;
import com.dalveren.app.data.viewmodel.GalleryItemInfo;
import com.dalveren.app.domain.interactor.GetVideoGalleryInteractor;
import com.dalveren.app.ui.base.BasePresenter;
import com.dalveren.app.ui.gallery.AlbumPickerView;
import com.dalveren.app.ui.gallery.GalleryAdapter;
import com.dalveren.app.util.EventBusWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoGalleryPresenter extends BasePresenter<VideoGalleryView> implements
        AlbumPickerView.AlbumSelectListener, GalleryAdapter.SelectionChecker {

    public List<GalleryAlbumInfo> albums;
    public GetVideoGalleryInteractor interactor;
    /**
     * -1 means no album has been chosen yet, so the first onAlbumsLoaded selects nothing unless an
     * album reports that id.
     */
    public long selectedAlbumId = -1;
    public int maxSelection;
    /**
     * A deselected path keeps a false entry rather than being removed, so the map size is not the
     * selection count.
     */
    public HashMap<String, Boolean> selectedPaths;

    public EventRegistration busRegistrar;

    public VideoGalleryPresenter(EventBusWrapper eventBusWrapper, GetVideoGalleryInteractor interactor) {
        this.interactor = interactor;

        selectedPaths = new HashMap<>();
        albums = new ArrayList<>();
        busRegistrar = com.ixtefen.andriod.appkit.eventbus.EventHandlerFactory.create(this);
    }

    @Override
    public void onAlbumSelected(GalleryAlbumInfo album) {
        selectedAlbumId = album.getId();
        view.setSelectedAlbum(album.getName());
        view.showItems(album.getImageList());
    }

    @Override
    public void onInit() {
        busRegistrar.register();
    }

    @Override
    public void onDestroy() {
        busRegistrar.unregister();
    }

    public int countSelected() {
        int selected = 0;
        // Only true entries are counted, e.g. {a:true, b:false, c:true} gives 2.
        for (boolean select : selectedPaths.values()) {
            if (select) {
                selected++;
            }
        }
        return selected;
    }

    public ArrayList<String> getSelectedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        // The order follows HashMap iteration, so it is not stable between calls.
        for (String path : selectedPaths.keySet()) {
            if (selectedPaths.get(path)) {
                paths.add(path);
            }
        }
        return paths;
    }

    public void onAlbumsLoaded(List<GalleryAlbumInfo> albums) {
        this.albums = albums;
        // Running onAlbumSelected again for the remembered album shows its items after a reload.
        // The loop does not stop at the first match.
        for (GalleryAlbumInfo album : this.albums) {
            if (album.getId() == selectedAlbumId) {
                onAlbumSelected(album);
            }
        }
        view.setAlbums(this.albums);
    }

    @Override
    public boolean isPathSelectable(String path) {
        if (selectedPaths.containsKey(path)) {
            return selectedPaths.get(path);
        } else {
            return false;
        }
    }

    @Override
    public boolean onItemCheckedChange(GalleryItemInfo item, boolean toSelect) {
        // This is the count the change would produce: with 2 already selected, selecting gives 3
        // and deselecting gives 1.
        int selected = (toSelect ? 1 : -1) + countSelected();
        // The duration check comes first, so a video with a time below 3001 is refused whether it
        // is being checked or unchecked.
        if (item.getVideoTime()<3001) {
            // Video duration is not longer than 3 seconds
            view.showToast(com.ixtefen.android.appkit.tools.ResourceUtils.getString(AppStrings.videoTooShort));
            return false;
        } else if (maxSelection == 0 && toSelect) {
            // No selection allowed yet, so ask for confirmation first
            view.showConfirmDialog(item);
            return false;
        } else if (selected <= maxSelection || !toSelect) {
            selectedPaths.put(item.getPath(), toSelect);
            view.refresh(selected);
            view.updateCounter(selected);
            return true;
        } else {
            view.showToast(com.ixtefen.android.appkit.tools.ResourceUtils.getString(AppStrings.selectionLimitReached));
            return false;
        }
    }

    public void setMaxSelection(final int maxSelection) {
        this.maxSelection = maxSelection;
        // Changing the limit also asks the interactor to reload.
        interactor.reload();
    }

    /**
     * After confirm the popup dialog then should select the video
     */
    public void confirmSelection(GalleryItemInfo item,int maxSelection) {
        this.maxSelection = maxSelection;
        // The dialog calls this with a limit of 1, so when nothing is selected the count becomes 1
        // and the item is stored. The full adapter refresh then redraws the check marks.
        onItemCheckedChange(item, true);
        view.adapter.notifyDataSetChanged();
    }
}
