/*
 * Presenter for the gallery browser: selectAlbum records the wanted album id and asks an
 * interactor to reload, and the load callbacks push the matching item list into
 * GalleryBrowserView. The registrar from RegistrarFactory is registered in onInit and unregistered
 * in onDestroy, so those two calls bracket the presenter's event handling.
 */
package com.dalveren.app.ui.gallery;

import com.ixtefen.andriod.appkit.eventbus.RegistrarFactory;
import com.ixtefen.android.appkit.eventbus.EventRegistrar;
import com.dalveren.app.data.viewmodel.GalleryAlbumInfo;
import com.dalveren.app.data.viewmodel.GalleryItemInfo;
import com.dalveren.app.domain.interactor.GalleryInteractor;
import com.dalveren.app.domain.interactor.LoadInstagramImageInteractor;
import com.dalveren.app.instagram.InstagramAuthToken;
import com.dalveren.app.ui.base.BasePresenter;
import com.dalveren.app.util.EventBusWrapper;

import java.util.ArrayList;
import java.util.List;

public class GalleryAlbumPresenter extends BasePresenter<GalleryBrowserView> {

    private EventRegistrar eventRegistrar;

    private GalleryInteractor albumInteractor;
    private final LoadInstagramImageInteractor mediaInteractor;

    List<GalleryAlbumInfo> albums;
    long selectedAlbumId;


    public GalleryAlbumPresenter(EventBusWrapper eventBus, LoadInstagramImageInteractor mediaInteractor, GalleryInteractor interactor) {
        albumInteractor = interactor;
        this.mediaInteractor = mediaInteractor;
        eventRegistrar = RegistrarFactory.create(this);
    }


    /**
     * Each album whose id equals selectedAlbumId has its path list pushed, so with duplicates the
     * last match is what the view ends up with. If none matches, the view keeps its current list.
     * A null list throws.
     */
    public void onAlbumsLoaded(List<GalleryAlbumInfo> albums) {
        this.albums = albums;
        for (GalleryAlbumInfo album : albums) {
            if (album.getId() == selectedAlbumId) {
                view.setImageList(album.getPathList());
            }
        }
    }


    public void onInstagramItemsLoaded(List<InstagramAuthToken> list) {
        // The stored album list is emptied even when list is null; the view is only updated for a
        // non-null list, with one item built per token.
        albums = new ArrayList<>();
        ArrayList<GalleryItemInfo> pathList = new ArrayList<>();
        if (list != null) {
            for (InstagramAuthToken token : list) {
                pathList.add(GalleryItemInfo.newGalleryImage(token.getAccessToken(), token.getStatusCode(), token.getExpiresIn(), 0L));
            }
            view.setImageList(pathList);
        }
    }

    public void selectAlbum(long id) {
        // The id is stored before any refresh so that a later onAlbumsLoaded can match it. -99L
        // only refreshes the view's selection, -98L reloads through the media interactor, and
        // every other id reloads through the album interactor.
        selectedAlbumId = id;
        if (id == -99L) {
            view.refreshSelection();
        } else if(id == -98L) {
            mediaInteractor.refresh();
        } else {
            albumInteractor.refresh();
        }
    }

    @Override
    public void onDestroy() {
        eventRegistrar.unregister();
    }

    @Override
    public void onInit() {
        eventRegistrar.register();
    }
}
