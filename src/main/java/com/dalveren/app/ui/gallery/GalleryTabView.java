/*
 * Hosts the gallery picker screen as tabs and fills the action bar. mode decides whether a photo
 * picker, a video picker or both are created, and which action items appear. The constructor
 * stores its arguments, receives the Activity and ActionBar by injection, then builds the tabs.
 * Action items start other activities for a result, and the submit item packs the checked files as
 * file URIs into "imageList" and "videoList" and finishes the activity. A selection given before
 * the photo picker exists is kept in pendingSelection and applied once a tab cell resets.
 */
package com.dalveren.app.ui.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtefen.andriod.appkit.eventbus.RegistrarFactory;
import com.ixtefen.android.appkit.eventbus.EventRegistrar;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.android.uikit.tab.TabAdapter;
import com.ixtefen.android.uikit.tab.cell.BaseTabCell;
import com.ixtefen.android.uikit.tab.cell.ClickableTabCell;
import com.dalveren.app.AppStrings;
import com.dalveren.app.ColorRes;
import com.dalveren.app.ResourceIds;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.common.BaseTextView;
import com.dalveren.app.ui.common.MaterialTabView;
import com.dalveren.app.ui.common.UnderlineTabIndicator;
import com.dalveren.app.ui.dialog.DialogHelper;
import com.dalveren.app.ui.gallery.instagram.InstagramGalleryActivity_;
import com.dalveren.app.ui.gallery.video.VideoGalleryView;
import com.dalveren.app.ui.gallery.video.VideoGalleryView_;
import com.dalveren.app.ui.photo.PhotoProxyActivity_;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.materialdialogs.MaterialDialog;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

public class GalleryTabView extends MaterialTabView {
    private EventRegistrar eventRegistrar;

    /**
     * Indexed by tab position. With a single tab the header is hidden, so only index 0 is read and
     * it is never shown.
     */
    private int[] titleIds = new int[]{AppStrings.gallery_tab_photo, AppStrings.gallery_tab_video};

    /**
     * Both injected fields are filled by injectGalleryTabView in the constructor; activity
     * receives the result and is finished in finishWithSelection.
     */
    @Inject
    Activity activity;

    /**
     * Wraps a picker so it fills the tab. A reset of any cell is the retry point for a selection
     * that arrived before imagePicker existed.
     */
    private class GalleryTabCell extends BaseTabCell {

        public GalleryTabCell(Context context, View view) {
            super(context);
            addView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }

        @Override
        public void onReset() {
            if (pendingSelection != null) {
                applyPendingSelection();
            }
        }
    }

    /**
     * One tab gets no shadow offset and no indicator, while two tabs get an underline indicator
     * sized to the count. refreshCheckedCounts runs after the adapter is set and may build the
     * action bar through updateTabs.
     */
    private void initTabs() {
        GalleryTabAdapter tabAdapter = new GalleryTabAdapter();
        int count = tabAdapter.getCount();
        if (count <= 1) {
            setShadowOffset(0);
        } else {
            setTabIndicator(new UnderlineTabIndicator(count));
        }
        setAdapter(tabAdapter);

        refreshTabs();
        refreshCheckedCounts();
    }

    /**
     * GalleryItemRegistrar calls this for each "GALLERY_ITEM_SELECTED" event it receives.
     */
    public void refresh() {
        refreshCheckedCounts();
    }

    /**
     * These hold the most recently created pickers. Either stays null when the mode creates no
     * such tab, and finishWithSelection and refreshCheckedCounts skip a null one.
     */
    private GalleryView imagePicker;
    private VideoGalleryView videoPicker;

    /**
     * Does nothing while imagePicker is null, leaving the selection pending for a later try. Once
     * applied it is cleared, so it takes effect at most once. pendingSelection must be set before
     * this runs, as both callers here ensure.
     */
    public void applyPendingSelection() {
        if (imagePicker != null) {
            imagePicker.setSelectedItems(pendingSelection.albums);
            if (pendingSelection.notifyOnSelect) {
                imagePicker.confirmSelection();
            }
            pendingSelection = null;
        }
    }

    private class GalleryTabAdapter extends TabAdapter {

        @Override
        public int getCount() {
            // only mode 2 shows both the photo and the video tab
            return mode == 2 ? 2 : 1;
        }

        @Override
        public ClickableTabCell createHeaderCell(Context context, int i) {
            BaseTextView titleView = new BaseTextView(context);
            titleView.setBackgroundColor(ResourceUtils.getColor(ColorRes.tab_background));
            titleView.setDeselectedColor(ResourceUtils.getColor(ColorRes.tab_deselected));
            titleView.setTitle(titleIds[i]);

            int count = getCount();
            if (count <= 1) {
                titleView.setVisibility(GONE);
            }
            return titleView;
        }

        /**
         * Maps position to picker. Mode 2 gives photo at 0 and video at 1; modes 0 and 3 give
         * photo at 0; mode 1 or any other value gives video at 0. A position with no picker for
         * the mode returns null.
         */
        @Override
        public BaseTabCell createContentCell(Context context, int i) {
            switch (mode) {
                case 0:
                case 3:
                    if (i == 0) {
                        imagePicker = GalleryViewInflated.create(context, maxImages, sourceTag);
                        return new GalleryTabCell(context, imagePicker);
                    }
                    break;
                case 2:
                    if (i == 0) {
                        imagePicker = GalleryViewInflated.create(context, maxImages, sourceTag);
                        return new GalleryTabCell(context, imagePicker);
                    } else {
                        videoPicker = VideoGalleryView_.build(context, maxVideos);
                        return new GalleryTabCell(context, videoPicker);
                    }
                default:
                    if (i == 0) {
                        videoPicker = VideoGalleryView_.build(context, maxVideos);
                        return new GalleryTabCell(context, videoPicker);
                    }
                    break;
            }
            return null;
        }

        @Override
        public View createExtraView(Context context) {
            return null;
        }
    }

    /**
     * Modes 0 and 3 show only photos, 2 shows photos and videos, and other values show videos. The
     * value also picks the action items in updateTabs and the modes passed on to
     * PhotoProxyActivity_.
     */
    private int mode;
    private int maxImages;
    private int maxVideos;
    private String sourceTag;

    @Inject
    ActionBar tabBar;

    /**
     * Gates updateTabs; while false, this view never changes the action bar.
     */
    private boolean checkedActionEnabled = false;

    private static class PendingSelection {
        ArrayList<GalleryData> albums;
        boolean notifyOnSelect;

        PendingSelection(ArrayList<GalleryData> list, boolean shouldNotify) {
            this.albums = list;
            this.notifyOnSelect = shouldNotify;
        }
    }

    /**
     * Non-null only between setPendingSelection and a successful applyPendingSelection.
     */
    private PendingSelection pendingSelection;

    /**
     * The context must implement ComponentProvider and return a GalleryComponent, or the casts
     * below throw. The fields are set before initTabs because the adapter reads mode, maxImages,
     * maxVideos and sourceTag.
     */
    public GalleryTabView(final Context context, int albumMode, int maxGalleryItems, int maxVideoItems, String entry, boolean useCheckedActions) {
        super(context);
        mode = albumMode;
        maxImages = maxGalleryItems;
        maxVideos = maxVideoItems;
        sourceTag = entry;
        ((GalleryComponent) ((ComponentProvider) context).getComponent()).injectGalleryTabView(this);

        // Only the UI half of this registrar is used here, in onShowView and onHideView.
        eventRegistrar = RegistrarFactory.create(this);

        // This must be set before initTabs, which reaches updateTabs through
        // refreshCheckedCounts.
        checkedActionEnabled = useCheckedActions;
        initTabs();
    }

    private ActionBar.ActionBarItem videoTab = new ActionBar.ActionBarItem("VIDEO", ResourceIds.ic_video) {
        @Override
        public void onClick() {
            // With a limit of 0 videos, the user must accept a dialog before the picker opens;
            // only the positive button dismisses it and opens the picker here.
            if (maxVideos == 0) {

                DialogHelper.showConfirmDialog(getContext(), 0, AppStrings.video_dialog_message, AppStrings.video_dialog_negative, AppStrings.video_dialog_positive, new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        dialog.dismiss();
                        openPhotoPicker();
                    }

                }, false);

            } else {
                openPhotoPicker();
            }
        }
    };

    private ActionBar.ActionBarItem cameraTab = new ActionBar.ActionBarItem("CAMERA", ResourceIds.ic_instagram) {
        @Override
        public void onClick() {
            // Passes this view's image limit and source tag; the result comes back under request
            // code 1837.
            InstagramGalleryActivity_.intent(getContext())
                    .maxImages(maxImages)
                    .source(sourceTag)
                    .startForResult(1837);
        }
    };

    private ActionBar.ActionBarItem photoTab = new ActionBar.ActionBarItem("CAMERA", ResourceIds.ic_camera) {
        @Override
        public void onClick() {

            // Mode 2 is passed through as 2 and every other mode as 0, so mode 3 sends 0. The
            // result comes back under request code 34.
            int photoGalleryMode = 0;
            if (mode == 2) {
                photoGalleryMode = 2;
            }
            PhotoProxyActivity_.intent(getContext())
                    .mode(photoGalleryMode)
                    .maxVideos(maxVideos)
                    .takePhoto(true)
                    .startForResult(34);
        }
    };

    private ActionBar.ActionBarItem submitTab = new ActionBar.ActionBarItem("SUBMIT_PHOTO", ResourceIds.ic_submit) {
        @Override
        public void onClick() {
            finishWithSelection();
        }
    };

    private ActionBar.ActionBarItem currentTab;

    /**
     * currentTab works as a one-time flag. The first call clears and fills the bar, then sets
     * currentTab to photoTab so later calls return at once, which means the first call's
     * showCamera decides the items for good. Mode 0 gives an optional camera item and photo, 1
     * gives video only, 2 gives an optional camera, video and photo, and any other mode leaves the
     * bar empty.
     */
    private void updateTabs(boolean showCamera) {
        if (currentTab != photoTab) {
            tabBar.clearItems();
            switch (mode) {
                case 0:
                    if (showCamera) {
                        tabBar.addItem(cameraTab);
                    }
                    tabBar.addItem(photoTab);
                    break;
                case 1:
                    tabBar.addItem(videoTab);
                    break;
                case 2:
                    if (showCamera) {
                        tabBar.addItem(cameraTab);
                    }
                    tabBar.addItem(videoTab);
                    tabBar.addItem(photoTab);
                    break;
                default:
                    break;
            }
            currentTab = photoTab;
        }
    }


    private void openPhotoPicker() {
        // Mode 2 maps to 3 and every other mode to 1; the result comes back under request code 4.
        int photoGalleryMode = mode == 2 ? 3 : 1;

        PhotoProxyActivity_.intent(getContext())
                .takeVideo(true)
                .mode(photoGalleryMode)
                .startForResult(4);
    }

    private void finishWithSelection() {
        Intent resultIntent = new Intent();
        ArrayList<String> resultImageList = new ArrayList<>();

        GalleryView imagePicker = this.imagePicker;
        if (imagePicker != null) {
            for (String image : imagePicker.getSelected()) {
                Uri uri = Uri.fromFile(new File(image));
                resultImageList.add(uri.toString());
            }
        }

        resultIntent.putStringArrayListExtra("imageList", resultImageList);
        ArrayList<String> resultVideoList = new ArrayList<>();

        VideoGalleryView videoPicker = this.videoPicker;
        if (videoPicker != null) {
            for (String video : videoPicker.getSelected()) {
                Uri uri = Uri.fromFile(new File(video));
                resultVideoList.add(uri.toString());
            }
        }
        resultIntent.putStringArrayListExtra("videoList", resultVideoList);
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }

    public void refreshCheckedCounts() {
        if (imagePicker != null) {
            imagePicker.getCheckedCount();
        }
        if (videoPicker != null) {
            videoPicker.getCheckedCount();
        }

        // The action bar is only touched when checked actions were enabled in the constructor, and
        // then always without the camera item.
        if (checkedActionEnabled) {
            updateTabs(false);
        }

    }


    /**
     * Stores the selection first and then tries to apply it. If imagePicker is not built yet, a
     * GalleryTabCell reset applies it later.
     */
    public void setPendingSelection(ArrayList<GalleryData> list, boolean shouldNotify) {
        pendingSelection = new PendingSelection(list, shouldNotify);
        applyPendingSelection();
    }

    @Override
    public void onHideView() {
        super.onHideView();
        eventRegistrar.unregisterUI();
    }

    @Override
    public void onShowView() {
        // Counts are refreshed before the UI listener is registered. onHideView undoes that
        // registration, so the two must stay paired.
        super.onShowView();
        refreshCheckedCounts();
        eventRegistrar.registerUI();
    }
}
