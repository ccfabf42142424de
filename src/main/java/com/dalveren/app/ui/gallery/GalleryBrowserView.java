/*
 * Full-screen pager over gallery images that lets the user tick images up to a limit or, in
 * single-select mode, submit the current image as the activity result. The constructor injects
 * dependencies through the context's GalleryComponent and prepares the starting list. setupView
 * runs once a subclass has bound browserView and selectButton: it attaches the presenter, installs
 * the pager adapter and passes bucketId to the presenter. setImageList can later replace the list
 * while keeping earlier ticks. selectedCount is shared by every overlay checkbox and counter text,
 * and survives view state save and restore; submitting returns a local file at once or first
 * downloads a remote path into the image cache on a background task.
 */
package com.dalveren.app.ui.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.android.uikit.image.browser.BrowserAdapter;
import com.ixtefen.android.uikit.image.browser.GImageBrowserView;
import com.ixtefen.android.uikit.image.touch.TouchImageView;
import com.dalveren.app.AppStrings;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.viewmodel.GalleryItemInfo;
import com.dalveren.app.helper.HashUtil;
import com.dalveren.app.manager.AppManager;
import com.dalveren.app.manager.ImageProcessor;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.GalleryDataUtils;
import com.dalveren.app.util.ImageLoader;
import com.dalveren.app.util.ListUtils;
import com.dalveren.app.util.ViewHelper;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.log.LogUtil;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GalleryBrowserView extends FrameLayout {

    /**
     * Single long-click option shared by all instances, filled once by the static block below and
     * handed to every bound image's long-click dialog.
     */
    private static CharSequence[] hintTexts = new CharSequence[1];

    static {
        hintTexts[0] = ResourceUtils.getString(AppStrings.imageLongClickOption);
    }

    GImageBrowserView browserView;
    ImageButton selectButton;
    @Inject
    LoadingOverlay progressView;
    @Inject
    GalleryAlbumPresenter presenter;
    @Inject
    Activity activity;
    @Inject
    ViewLifecycleObserver lifecycleHelper;
    @Inject
    UserInfo userInfo;

    /**
     * Running number of ticked items, seeded by the caller instead of being counted from
     * imageList; overlay listeners raise and lower it, and it is saved with the view state.
     */
    private int selectedCount = 0;

    private List<GalleryData> imageList;
    private final int maxSelect;
    private final long bucketId;
    private GalleryData initialItem;
    private final String mediaType;

    /**
     * The context must be a ComponentProvider whose component is a GalleryComponent, otherwise the
     * casts throw ClassCastException; browserView and selectButton stay null here until a subclass
     * binds the layout.
     */
    public GalleryBrowserView(Context context, List<GalleryData> images, long bucketId, int maxSelect, GalleryData initialItem, int selectedCount, String mediaType) {
        super(context);

        ((GalleryComponent) ((ComponentProvider) context).getComponent()).injectGalleryBrowserView(this);
        imageList = GalleryDataUtils.prepareList(images);
        this.maxSelect = maxSelect;
        this.bucketId = bucketId;
        this.initialItem = initialItem;
        this.selectedCount = selectedCount;
        this.mediaType = mediaType;
    }

    void goBack() {
        activity.onBackPressed();
    }

    /**
     * Supplies the pages: loadItems reads the current imageList field, so a refresh after
     * replacing that list shows the new items.
     */
    private class GalleryPagerAdapter extends BrowserAdapter<GalleryData> {

        @Override
        public List<GalleryData> loadItems() {
            return imageList;
        }

        @Override
        public View createOverlayView(Context context, final GalleryData image, int position) {
            FrameLayout layout = (FrameLayout) View.inflate(context, LayoutIds.galleryBrowserOverlay, null);
            final CheckBox checkBox = (CheckBox) layout.findViewById(ViewIds.checkBox);
            final TextView textView = (TextView) layout.findViewById(ViewIds.selectionCount);
            // A maxSelect of 1 means single-select, where the counter and checkbox are hidden and
            // the select button submits instead.
            if (maxSelect != 1) {
                textView.setVisibility(View.VISIBLE);
                updateCounterText(textView);
            } else {
                textView.setVisibility(View.GONE);
            }

            if (maxSelect == 1) {
                checkBox.setVisibility(View.GONE);
            } else {
                checkBox.setVisibility(View.VISIBLE);
                // prev is the checked state when this overlay was built; the limit check below
                // rejects any tick that would exceed the maximum.
                final boolean prev = image.isChecked;
                checkBox.setChecked(image.isChecked);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // The count is changed first and rolled back if it passes the limit; e.g.
                        // with maxSelect 3 and selectedCount 3, a tick makes 4, which is over 3,
                        // so the toast shows, the box is unticked and the count returns to 3.
                        if (b) {
                            selectedCount++;
                        } else {
                            selectedCount--;
                        }
                        if (selectedCount > maxSelect && b) {
                            ToastManager.getInstance().showResource(AppStrings.selectionLimitReached);
                            // The listener is detached so the forced untick does not re-enter this
                            // callback and decrement the count a second time.
                            checkBox.setOnCheckedChangeListener(null);
                            checkBox.setChecked(false);
                            checkBox.setOnCheckedChangeListener(this);
                            selectedCount--;
                        } else {
                            updateCounterText(textView);
                            image.isChecked = b;
                        }
                    }
                });
            }
            return layout;
        }

        @Override
        public void bindImageView(final TouchImageView imageView, final GalleryData image, int position) {
            ImageLoader.loadImageRatio(getContext(), imageView, image.path);
            ViewHelper.setupLongClickDialog(imageView.getActualImageView(), getContext(), hintTexts);
        }

        /**
         * Cancels any pending Picasso Target kept as the page's tag before the page goes away.
         */
        @Override
        public void onViewDestroy(View parent, View overlayView, int position) {
            super.onViewDestroy(parent, overlayView, position);
            Target tag = (Target) parent.getTag();
            if (tag != null) {
                Picasso.with(getContext()).cancelRequest(tag);
            }
            parent.setTag("");
        }

        /**
         * Example: selectedCount 2 and maxSelect 5 give "(2/5)".
         */
        private void updateCounterText(TextView textView) {
            textView.setText("(" + Integer.toString(selectedCount) + "/" + Integer.toString(maxSelect) + ")");
        }
    }

    /**
     * Returns only the ticked items, in list order, as a new list.
     */
    public ArrayList<GalleryData> getImageList() {
        ArrayList<GalleryData> images = new ArrayList<>();
        for (GalleryData data : imageList) {
            if (data.isChecked) {
                images.add(data);
            }
        }
        return images;
    }

    /**
     * Acts on the pager's current index. An existing file is marked ticked and returned at once
     * with the ticked items, a submit flag and the index; an absolute path with no file shows a
     * toast; any other path is taken as a remote address and downloaded first.
     */
    void submitSelection() {
        if (ListUtils.isEmpty(imageList)) {
            ToastManager.getInstance().showResource(AppStrings.imageNotFound);
            return;
        }
        String path = imageList.get(browserView.getSelectedIndex()).path;
        File file = new File(path);
        if (file.exists()) {
            Intent data = new Intent();
            imageList.get(browserView.getSelectedIndex()).isChecked = true;
            data.putParcelableArrayListExtra("imageList", getImageList());
            data.putExtra("submit", true);
            data.putExtra("index", browserView.getSelectedIndex());
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else if (path.startsWith("/")) {
            ToastManager.getInstance().showResource(AppStrings.imageNotFound);
        } else {
            new SaveImagesTask().execute(path);
        }
    }

    /**
     * For each address, the cache file is named by the MD5 hex of the address and reused if
     * present; otherwise the image is fetched, compressed at quality 100 and written. Failures are
     * logged and skipped, so the result can be shorter than the input.
     */
    private class SaveImagesTask extends AsyncTask<String, Void, List<String>> {

        @Override
        protected List<String> doInBackground(String... params) {
            List<String> imagePathList = new ArrayList<>();
            for (String url : params) {
                String filePath = AppManager.getInstance().getImageCachePath(HashUtil.md5Hex(url));
                File file = new File(filePath);

                // If file already exists
                if (file.exists()) {
                    imagePathList.add(filePath);
                    continue;
                }

                try {
                    RequestCreator creator = Picasso.with(getContext()).load(url);
                    creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                    // get() blocks until the bitmap is loaded, which is why this runs in
                    // doInBackground; memory caching is turned off for this one-off fetch.
                    Bitmap bitmap = creator.get();
                    FileOutputStream fos = null;
                    try {
                        byte[] data = ImageProcessor.getInstance().compressToBytes(bitmap, 100);
                        fos = new FileOutputStream(new File(filePath));

                        // Write image
                        fos.write(data);

                        // Add file path to list
                        imagePathList.add(filePath);
                    } catch (Exception e) {
                        LogUtil.logException("GalleryBrowserView", e);
                    } finally {
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException exc) {
                            LogUtil.logException("GalleryBrowserView", exc);
                        }
                    }
                } catch (IOException e) {
                    LogUtil.logException("GalleryBrowserView", e);
                }
            }
            return imagePathList;
        }

        @Override
        protected void onPreExecute() {
            progressView.show();
        }

        @Override
        protected void onPostExecute(List<String> paths) {
            progressView.hide();
            // An empty result means the one address could not be fetched or written.
            if (paths.isEmpty()) {
                ToastManager.getInstance().showResource(AppStrings.imageNotFound);
                return;
            }
            Intent data = new Intent();
            imageList.get(browserView.getSelectedIndex()).isChecked = true;
            // The remote address is replaced with the cached file path, so the result carries a
            // local path.
            imageList.get(browserView.getSelectedIndex()).path = paths.get(0);
            data.putParcelableArrayListExtra("imageList", getImageList());
            data.putExtra("submit", true);
            data.putExtra("index", browserView.getSelectedIndex());
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }

    /**
     * Needs browserView and selectButton to be bound already; selectAlbum runs last, once the
     * adapter is in place.
     */
    protected void setupView() {
        lifecycleHelper.attach(presenter);
        presenter.attach(this);

        browserView.setBackgroundColor(Color.BLACK);
        browserView.setAdapter(new GalleryPagerAdapter());

        // The submit button is only shown in single-select mode
        int visibility = View.GONE;
        if (maxSelect == 1) {
            visibility = View.VISIBLE;
        }

        selectButton.setVisibility(visibility);

        presenter.selectAlbum(bucketId);
    }

    /**
     * Reloads the pages and moves to initialItem if the current list contains it, found through
     * indexOf and therefore GalleryData's equality.
     */
    public void refreshSelection() {
        browserView.refresh();
        if (initialItem != null && imageList.indexOf(initialItem) != -1) {
            browserView.setSelectedIndex(imageList.indexOf(initialItem));
        }
    }

    /**
     * Accepts a Bundle from onSaveInstanceState, restoring selectedCount and unwrapping the parent
     * state; any other state goes straight to the parent.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            selectedCount = bundle.getInt("selectedCount");
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putInt("selectedCount", selectedCount);
        return bundle;
    }

    /**
     * Rebuilds the list from the item infos, keeping a tick when any old item with the same path
     * was ticked, and passes true as the third argument when GalleryDataUtils.isSupported rejects
     * the item for mediaType. It then refreshes and reselects initialItem in the same way as
     * refreshSelection.
     */
    public void setImageList(List<GalleryItemInfo> images) {
        ArrayList<GalleryData> data = new ArrayList<>();
        for (GalleryItemInfo item : images) {
            boolean checked = false;
            for (GalleryData old : imageList) {
                if (old.path.equals(item.getPath()) && old.isChecked) {
                    checked = true;
                }
            }
            data.add(GalleryData.fromItemInfo(item, checked, !GalleryDataUtils.isSupported(item, mediaType)));
        }
        imageList = GalleryDataUtils.prepareList(data);
        browserView.refresh();
        if (initialItem != null && imageList.indexOf(initialItem) != -1) {
            browserView.setSelectedIndex(imageList.indexOf(initialItem));
        }
    }
}
