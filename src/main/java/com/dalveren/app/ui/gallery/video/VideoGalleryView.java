/*
 * Shows a three-column grid of videos from one album, with an album picker, a
 * selected-out-of-limit counter and an empty-state text. Its dependency fields are filled by a
 * component taken from the hosting Context, and its child views by the subclass's lookups. setUp
 * then wires the presenter, adapter and picker together. The presenter drives what is shown
 * through the public methods here, while a tap on a grid item opens a video player for that item.
 */
package com.dalveren.app.ui.gallery.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.app.AppStrings;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.viewmodel.GalleryAlbumInfo;
import com.dalveren.app.data.viewmodel.GalleryItemInfo;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.dialog.DialogHelper;
import com.dalveren.app.ui.gallery.AlbumPickerView;
import com.dalveren.app.ui.gallery.GalleryAdapter;
import com.dalveren.app.ui.gallery.GalleryComponent;
import com.dalveren.app.ui.gallery.GalleryData;
import com.dalveren.app.ui.gallery.GalleryItemDecoration;
import com.dalveren.app.ui.video.VideoViewerActivity_;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.materialdialogs.MaterialDialog;

import java.util.List;

public class VideoGalleryView extends FrameLayout implements GalleryAdapter.ItemClickListener {
    public RecyclerView recyclerView;

    public TextView albumText;

    public AlbumPickerView albumPicker;

    public TextView counterText;

    public TextView emptyView;

    public VideoGalleryPresenter presenter;

    public ActionBar actionBar;

    public Navigator navigator;

    public Activity activity;

    public UserInfo userInfo;

    public ViewLifecycleObserver lifecycleObserver;

    public UiEventBusHelper uiEventBusHelper;

    public int maxCount;
    public GalleryAdapter adapter;

    public VideoGalleryView(Context context, int maxCount) {
        super(context);
        this.maxCount = maxCount;

        // The Context must implement ComponentProvider and return a GalleryComponent, or the cast
        // throws. The injected fields, presenter included, are set here before setUp uses them.
        GalleryComponent component = (GalleryComponent) ((ComponentProvider) context).getComponent();
        component.injectVideoView(this);
        setBackgroundColor(Color.parseColor("#161719"));
    }

    public void setUp() {
        // The presenter is attached before setMaxSelection because the presenter calls back into
        // this view. The adapter is also built first, since confirmSelection uses it.
        lifecycleObserver.attach(presenter);
        presenter.attach(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new GalleryItemDecoration(com.ixtefen.android.appkit.tools.helper.DimensionHelper.ITEM_SPACING));

        adapter = new GalleryAdapter(false, "");
        adapter.setItemClickListener(this);
        adapter.setHasStableIds(true);
        // The presenter decides which paths appear checked.
        adapter.setSelectionChecker(presenter); // set selection checker
        recyclerView.setAdapter(adapter);

        presenter.setMaxSelection(maxCount);
        albumPicker.setAlbumSelectListener(presenter);
        emptyView.setText(com.ixtefen.android.appkit.tools.ResourceUtils.getString(AppStrings.noVideo));
        // The counter starts at zero against maxCount, e.g. "0/5".
        updateCounter(0);
    }

    public void toggleAlbumPicker() {
        albumPicker.toggle();
    }

    public void setAlbums(List<GalleryAlbumInfo> albums) {
        albumPicker.setData(albums);
    }

    public void showItems(List<GalleryItemInfo> imageList) {
        // An empty list leaves the previous items and the empty-state text as they were.
        if (!imageList.isEmpty()) {
            adapter.setItems(imageList);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(GONE);
        }
    }

    public void updateCounter(int counts) {
        // For example, 2 selected with maxCount 5 gives "2/5".
        counterText.setText(counts + "/" + maxCount);
    }

    public void setSelectedAlbum(String album) {
        albumText.setText(album);
    }

    public void refresh(int selected) {
        // The count argument is not used, so UI bus listeners learn only that the selection
        // changed.
        uiEventBusHelper.getEventBus().gallerySelectionChanged.send();
    }

    public int getCheckedCount() {
        return presenter.countSelected();
    }

    public List<String> getSelected() {
        return presenter.getSelectedPaths();
    }

    public void showToast(final String string) {
        ToastManager.getInstance().show(string);
    }

    public void showConfirmDialog(final GalleryItemInfo item) {
        // Only the positive button has handling. It lowers maxCount to 1 so the counter reads
        // against 1, then passes that limit to the presenter, which selects the item.
        DialogHelper.showDialog(getContext(), 0, AppStrings.confirmDialogMessage, AppStrings.confirmDialogNegative, AppStrings.confirmDialogPositive, new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                dialog.dismiss();
                maxCount = 1;
                presenter.confirmSelection(item, maxCount);
            }
        }, false);
    }

    @Override
    public void onItemClick(List selected, int clickedIndex, GalleryData data) {
        // Only clickedIndex is used: the video at that adapter position is opened by its path.
        VideoViewerActivity_.intent(getContext()).videoURL(adapter.getItem(clickedIndex).getPath()).start();
    }
}
