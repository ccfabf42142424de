/*
 * Runs a swipeable full-screen preview of local media, where the user can select or deselect items
 * and confirm the selection or go back with it. Subclasses supply the media list, the selected
 * list and the selection actions, and this base class wires the shared views, pager, toasts,
 * validation and tracking around them. On creation the intent bundle provides the config, optional
 * music info and start page, and the pager is filled with one fragment per media item. Leaving by
 * back or close returns the copied selection as the result, while a confirm click that succeeds
 * marks a pending submit, which onStop finishes by pausing playback and unregistering. The
 * instance is registered with PreviewManager under getPreviewKey() on resume and unregistered when
 * it leaves.
 */
package com.dalveren.sz.mediasdk.ui.activity.preview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixtefen.android.appkit.tools.AppResources;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dalveren.sz.mediasdk.Colors;
import com.dalveren.sz.mediasdk.Drawables;
import com.dalveren.sz.mediasdk.Layouts;
import com.dalveren.sz.mediasdk.Strings;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.media.MediaInfoUtils;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;
import com.dalveren.sz.mediasdk.ui.activity.BaseActivity;
import com.dalveren.sz.mediasdk.ui.adapter.SSZMediaFragmentAdapter;
import com.dalveren.sz.mediasdk.ui.uti.MediaFileUtils;
import com.dalveren.sz.mediasdk.ui.uti.PictureFileUtils;
import com.dalveren.sz.mediasdk.ui.uti.VideoCheckUtils;
import com.dalveren.sz.mediasdk.ui.view.preview.SSZPreviewFragment;
import com.dalveren.sz.mediasdk.util.JobConfigUtils;
import com.dalveren.sz.mediasdk.util.MediaTypeUtils;
import com.dalveren.sz.mediasdk.util.PreviewManager;
import com.dalveren.sz.mediasdk.util.SafeClickListener;
import com.dalveren.sz.mediasdk.mediautils.utils.view.ViewHelper;
import com.dalveren.sz.mediasdk.mediautils.utils.notch.NotchManager;
import com.dalveren.sz.mediasdk.mediautils.utils.notch.core.NotchInfo;
import com.dalveren.sz.mediasdk.mediautils.utils.notch.core.NotchCallback;
import com.dalveren.sz.mediasdk.util.track.MediaTrackReporter;
import com.dalveren.sz.mediasdk.util.track.TrackerFactory;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Base preview screen that is also a NotchCallback, so the notch height it receives can be applied
 * to the status bar spacer view.
 */
public abstract class SSZBaseMediaPreviewActivity extends BaseActivity
        implements NotchCallback {

    /**
     * Stays true only until the end of the first onResume, so that resume skips the refresh that
     * setupPager already did during onCreate.
     */
    public boolean firstLaunch = true;

    public ViewPager viewPager;

    public ImageView backButton;
    public LinearLayout closeButton;
    public RobotoTextView selectedIndexText;
    public RobotoTextView toastText;
    public LinearLayout toastContainer;
    public ImageView selectCheckIcon;
    public RobotoTextView confirmButton;
    public View statusBarView;

    public SSZMediaGlobalConfig config;
    public MusicInfo musicInfo;
    public MediaTrackReporter tracker;
    /**
     * Page last handled by onPageSelected, or the start page from the intent; pauseCurrentFragment
     * reads it to find the fragment whose playback should stop.
     */
    public int currentPosition;
    public PreviewPagerAdapter pagerAdapter;
    /**
     * Set when onConfirmClick returns true; onStop consumes it to pause playback, unregister this
     * screen and reset the flag.
     */
    public boolean pendingSubmit;

    /**
     * Posted with a delay by showToast and removed in onDestroy, so a hide still pending never
     * touches the container after the screen is gone.
     */
    public Runnable hideToastTask = () -> toastContainer.setVisibility(View.GONE);

    // region Abstract methods
    public abstract void bindLayout();

    public abstract void initView();

    public abstract void onPageChanged(int position);

    public abstract List<SSZLocalMedia> getMediaList();

    public abstract List<SSZLocalMedia> getSelectedList();

    public abstract int getSelectedCount();

    public abstract boolean isSelectionChanged();

    public abstract void onSelectIconAction(View targetView, SSZLocalMedia media);

    public abstract void onSelectIconAction2(View targetView, SSZLocalMedia media);

    public abstract boolean onConfirmClick(View confirmButton);
    // endregion

    // ---------------- Default states (can be overridden by subclasses) ----------------

    @Override
    public boolean shouldRefreshOnResume() {
        return false;
    }

    public void onRefreshAfterResume() {}

    public void onPrepareResult(Intent resultIntent) {}

    public String getTrackPageKey() {
        return "";
    }

    /**
     * Falls back to an empty id while config is still null, which is the case until init has run.
     */
    @Override
    public String getSessionId() {
        return config != null ? config.getJobId() : "";
    }

    // ---------------- Lifecycle ----------------

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: the layout is set before bindLayout and init look up views, init
        // assigns the buttons that bindClickListeners needs, and initView runs last on the
        // finished pager.
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_media_preview);
        bindLayout();
        init();
        bindClickListeners();
        initView();
        NotchManager.getInstance().requestNotchInfo(this, this);
    }

    @Override
    public void onDestroy() {
        // Drops a pending hide posted by showToast.
        toastContainer.removeCallbacks(hideToastTask);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers only when nothing is stored under this key yet, so a repeat resume keeps the
        // existing registration.
        if (PreviewManager.getInstance().find(getPreviewKey()) == null) {
            PreviewManager.getInstance().register(this, getPreviewKey());
        }

        // On a return to this screen, the confirm count and the selection badge are refreshed,
        // because the selection may have changed in the meantime.
        if (!firstLaunch) {
            isSelectionChanged();
            updateConfirmText();
            updateSelectIndex(getCurrentPosition());
            onRefreshAfterResume();
        }

        firstLaunch = false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // The notch is measured again each time focus returns, so the spacer height follows
            // the current window.
            NotchManager.getInstance().requestNotchInfo(this, this);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onStop() {
        // Only a submit started by a successful confirm click ends playback and unregisters here;
        // a plain stop, such as a trip to the background, keeps the registration.
        if (pendingSubmit) {
            pauseCurrentFragment();
            PreviewManager.getInstance().unregister(getPreviewKey());
            pendingSubmit = false;
        }
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // For request 105, an OK result is passed through unchanged and the local lists are
        // emptied before finishing; any other result keeps the screen open and refreshes the count
        // and tracking for the page being shown.
        if (requestCode == 105) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                clearSelection();
                finish();
            } else {
                updateConfirmText();
                trackSelectState(false, viewPager.getCurrentItem());
                trackPageView(viewPager.getCurrentItem());
            }
        } else if (requestCode == 104 && data != null) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A page index beyond the media list has no media, so the lists are emptied and the screen
        // goes back without a result; otherwise the selection is returned through submitResult.
        if (viewPager.getCurrentItem() >= getMediaList().size()) {
            clearSelection();
            super.onBackPressed();
            PreviewManager.getInstance().unregister(getPreviewKey());
        } else {
            trackConfirmClick();
            submitResult();
            PreviewManager.getInstance().unregister(getPreviewKey());
        }
    }

    // ---------------- Helper UI methods ----------------

    public final void bindClickListeners() {
        backButton.setOnClickListener(this::onBackButtonClicked);
        closeButton.setOnClickListener(this::onCloseButtonClicked);
        selectCheckIcon.setOnClickListener(this::onSelectIconClicked);
        selectedIndexText.setOnClickListener(this::onSelectTextClicked);

        // SafeClickListener wraps the confirm action; pendingSubmit is set only when the subclass
        // reports, by returning true, that its confirm handling went ahead.
        confirmButton.setOnClickListener(
                new SafeClickListener() {
                    @Override
                    public void onSafeClick(View v) {
                        if (onConfirmClick(v)) {
                            pendingSubmit = true;
                        }
                    }
                });
    }

    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    private void onCloseButtonClicked(View view) {
        onBackPressed();
    }

    /**
     * Both selection handlers do nothing when there is no current media, so pages beyond the media
     * list never change the selection.
     */
    private void onSelectIconClicked(View view) {
        SSZLocalMedia media = getCurrentMedia();
        if (media == null || viewPager.getCurrentItem() >= getMediaList().size()) return;
        onSelectIconAction2(view, media);
    }

    private void onSelectTextClicked(View view) {
        SSZLocalMedia media = getCurrentMedia();
        if (media == null || viewPager.getCurrentItem() >= getMediaList().size()) return;
        onSelectIconAction(view, media);
    }

    /**
     * The numbered badge and the check icon are never shown at once: showing the index hides the
     * icon, and hideSelectIndex does the reverse.
     */
    public void showSelectIndex(String text) {
        selectCheckIcon.setVisibility(View.GONE);
        selectedIndexText.setVisibility(View.VISIBLE);
        selectedIndexText.setText(text);
    }

    public void hideSelectIndex() {
        selectCheckIcon.setVisibility(View.VISIBLE);
        selectedIndexText.setVisibility(View.GONE);
    }

    /**
     * Enabling swaps both the background and the text color, so the look of the button always
     * matches whether it can be clicked.
     */
    public void setConfirmEnabled(boolean enabled) {
        if (enabled) {
            confirmButton.setEnabled(true);
            confirmButton.setBackground(AppResources.getDrawable(Drawables.confirm_button_enabled));
            confirmButton.setTextColor(AppResources.getColor(Colors.confirm_text_enabled));
        } else {
            confirmButton.setEnabled(false);
            confirmButton.setBackground(AppResources.getDrawable(Drawables.confirm_button_disabled));
            confirmButton.setTextColor(AppResources.getColor(Colors.confirm_text_disabled));
        }
    }

    /**
     * Removing the old hide first lets every new message stay visible for the full 1500 ms, even
     * when messages come in quick succession.
     */
    public void showToast(String message) {
        toastText.setText(message);
        toastContainer.setVisibility(View.VISIBLE);
        toastContainer.removeCallbacks(hideToastTask);
        toastContainer.postDelayed(hideToastTask, 1500L);
    }

    /**
     * Picks the wording from the configured media type: image-only and video-only albums get their
     * own message, and mixed albums use the general one.
     */
    public void showMaxCountError(int max) {
        int messageRes = Strings.max_count_media;
        if (MediaTypeUtils.isImageOnly(config.getAlbumConfig().getMediaType())) {
            messageRes = Strings.max_count_images;
        } else if (MediaTypeUtils.isVideoOnly(config.getAlbumConfig().getMediaType())) {
            messageRes = Strings.max_count_videos;
        }
        showToast(AppResources.getFormattedString(messageRes, max));
    }

    public void showMaxSizeError(int maxSize) {
        showToast(AppResources.getFormattedString(Strings.video_size_exceeded, maxSize));
    }

    /**
     * Limits are given in milliseconds but shown in whole seconds, truncated; for example 3000 and
     * 60500 are shown as 3 and 60.
     */
    public void showDurationError(long minMs, long maxMs) {
        showToast(
                AppResources.getFormattedString(
                        Strings.video_duration_out_of_range, minMs / 1000L, maxMs / 1000L));
    }

    public void showMediaError(String path) {
        // Only error types 2 and 3 produce a message; for any other type from VideoCheckUtils no
        // toast is shown.
        int type = VideoCheckUtils.getErrorType(path);
        if (type == 2) {
            showToast(AppResources.getString(Strings.invalid_video_format));
        } else if (type == 3) {
            showToast(AppResources.getString(Strings.invalid_video_file));
        }
    }

    public void updateConfirmText() {
        // With 3 items selected the button reads the confirm string followed by " (3)"; with none
        // it shows the bare string.
        int count = getSelectedCount();
        if (count > 0) {
            confirmButton.setText(AppResources.getString(Strings.confirm) + " (" + count + ")");
        } else {
            confirmButton.setText(AppResources.getString(Strings.confirm));
        }
    }

    public void updateSelectIndex(int position) {
        // Pages beyond the media list are ignored. For a selected item, the badge shows its
        // 1-based place in the selected list, so the item at index 1 shows "2".
        if (position >= getMediaList().size()) return;
        SSZLocalMedia media = getMediaList().get(position);
        if (indexOfMediaPath(media.getPath()) != -1) {
            showSelectIndex(String.valueOf(indexOfMediaPath(media.getPath()) + 1));
        } else {
            hideSelectIndex();
        }
    }

    // ---------------- Helper business logic ----------------

    public SSZLocalMedia getCurrentMedia() {
        // Returns null for a page index beyond the media list; callers use this to ignore such
        // pages.
        int index = viewPager.getCurrentItem();
        if (index >= getMediaList().size()) return null;
        return getMediaList().get(index);
    }

    /**
     * Checks run in a fixed order, and the first one that fails shows its toast and returns false:
     * missing file, count limit, unplayable video, unsupported video, duration range, file size,
     * then restriction.
     */
    public boolean checkMediaValid(SSZLocalMedia media, int currentSize) {
        if (media == null) return false;

        File file = new File(media.getPath());
        if (!file.exists()) {
            showToast(AppResources.getString(Strings.media_file_missing));
            return false;
        }

        long minDuration = getConfig().getAlbumConfig().getMinDuration();
        long maxDuration = getConfig().getAlbumConfig().getMaxDuration();
        int maxFileSize = getConfig().getAlbumConfig().getVideoMaxSize();
        int selectMaxCount = config.getAlbumConfig().getMaxCount();
        String mediaPath = media.getPath();
        int width = media.getWidth();
        int height = media.getHeight();

        VideoCheckUtils.checkDimensions(mediaPath, width, height);

        // Media type 2 is a video
        boolean isVideo = MediaInfoUtils.getMediaType(media.getMimeType()) == 2;

        // Reached maximum media count
        if (currentSize == -1 && getSelectedCount() >= selectMaxCount) {
            showMaxCountError(selectMaxCount);
            return false;
        }

        // Invalid video file
        if (isVideo && !VideoCheckUtils.isPlayable(mediaPath)) {
            showMediaError(mediaPath);
            return false;
        }

        if (isVideo && VideoCheckUtils.isUnsupported(media)) {
            showToast(AppResources.getString(Strings.video_not_supported));
            return false;
        }

        // Check video duration
        if (JobConfigUtils.supportsLongVideo(getConfig().getJobId())) {
            maxDuration = 10 * 60 * 1000;
        }
        if (isVideo && (media.getDuration() < minDuration || media.getDuration() > maxDuration)) {
            showDurationError(minDuration, maxDuration);
            return false;
        }

        // Check video size
        if (isVideo
                && maxFileSize > 0
                && MediaFileUtils.getFileSize(media.getPath()) > maxFileSize) {
            showMaxSizeError(maxFileSize);
            return false;
        }

        if (isVideo && VideoCheckUtils.isRestricted(media, getSessionId())) {
            showToast(AppResources.getString(Strings.video_restricted));
            return false;
        }

        return true;
    }

    /**
     * Empties both lists provided by the subclass, so any data that has to survive this call must
     * be copied beforehand, as submitResult does.
     */
    public final void clearSelection() {
        getMediaList().clear();
        getSelectedList().clear();
    }

    public void trackSelectState(boolean isSelected, int position) {
        // Returns without reporting when the list is empty or the position has no media; the type
        // sent is "photo" for image MIME types and "video" for anything else.
        if (getMediaList().size() <= 0 || position >= getMediaList().size()) return;
        String mediaType =
                getMediaList().get(position).getMimeType().startsWith("image") ? "photo" : "video";
        tracker.reportSelectState(config.getJobId(), mediaType, isSelected, "");
    }

    /**
     * Reads the current page without a range check, so the caller has to make sure that page holds
     * media; onBackPressed checks this before calling.
     */
    public void trackConfirmClick() {
        String mediaType =
                getMediaList().get(viewPager.getCurrentItem()).getMimeType().startsWith("image")
                        ? "photo"
                        : "video";
        tracker.reportPreviewExit(config.getJobId(), mediaType, "");
    }

    /**
     * Reports the page view together with the page key from getTrackPageKey(), which is an empty
     * string unless a subclass overrides it.
     */
    public final void trackPageView(int position) {
        if (getMediaList().size() <= 0 || position >= getMediaList().size()) return;
        String mediaType =
                getMediaList().get(position).getMimeType().startsWith("image") ? "photo" : "video";
        String pageIndex = getTrackPageKey();
        tracker.reportPageView(config.getJobId(), mediaType, pageIndex);
    }

    public String getMediaTypeName(SSZLocalMedia media) {
        return media.getMimeType().startsWith("image") ? "photo" : "video";
    }

    public MediaTrackReporter getTracker() {
        return tracker;
    }

    /**
     * Converts milliseconds to seconds with one decimal place: 1234 becomes "1.2" and 500 becomes
     * "0.5".
     */
    public String formatSeconds(long duration) {
        DecimalFormat df = new DecimalFormat();
        df.applyPattern("#0.0");
        return df.format(duration / 1000f);
    }

    public SSZMediaGlobalConfig getConfig() {
        return config;
    }

    public int getCurrentPosition() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void onNotchInfoReady(NotchInfo notchInfoV2) {
        // Gives the status bar spacer the notch height, so the content below it starts beneath the
        // notch.
        ViewHelper.setHeight(notchInfoV2.getNotchHeight(), statusBarView);
    }

    /**
     * Matches by path and returns the 0-based index of the first match, or -1 when nothing
     * matches; selected items with an empty path are skipped and never match.
     */
    public int indexOfMediaPath(String path) {
        if (getSelectedList() == null) return -1;
        int size = getSelectedList().size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.isEmpty(getSelectedList().get(i).getPath())) {
                continue;
            } else if (getSelectedList().get(i).getPath().equals(path)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The album preview and the template album's fullscreen preview each return their own
     * PREVIEW_KEY by overriding this; any other subclass gets an empty key, so those share a single
     * registration slot.
     */
    public String getPreviewKey() {
        return "";
    }

    // ---------------- Initialization ----------------

    public final void init() {
        // When the "SMediaPreview" bundle or its config is missing, a default config is used, so
        // later code can always rely on config being set.
        Bundle intentBundle = getIntent().getBundleExtra("SMediaPreview");
        if (intentBundle != null) {
            config = intentBundle.getParcelable("config");
        }
        if (config == null) {
            config = new SSZMediaGlobalConfig();
        }
        if (intentBundle != null && intentBundle.containsKey("music_info")) {
            musicInfo = intentBundle.getParcelable("music_info");
        }

        // The tracker is built after config is final, because it is created from that config.
        tracker = TrackerFactory.createTrackerWithConfig(config, this);

        viewPager = findViewById(ViewIds.view_pager);
        backButton = findViewById(ViewIds.back_button);
        closeButton = findViewById(ViewIds.close_button);
        selectedIndexText = findViewById(ViewIds.selected_index_text);
        toastText = findViewById(ViewIds.toast_text);
        toastContainer = findViewById(ViewIds.toast_container);
        selectCheckIcon = findViewById(ViewIds.select_check_icon);
        confirmButton = findViewById(ViewIds.confirm_button);
        statusBarView = findViewById(ViewIds.status_bar_view);

        setupPager();

        // An empty or null list closes the screen; finish() only schedules this, so onCreate still
        // runs its remaining setup steps.
        if (getMediaList() == null || getMediaList().isEmpty()) {
            finish();
        }
    }

    /**
     * The listener is added before the start page is set, so a jump to a nonzero start page is
     * already reported through onPageSelected.
     */
    public final void setupPager() {
        pagerAdapter = new PreviewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(
                            int position, float positionOffset, int positionOffsetPixels) {}

                    @Override
                    public void onPageScrollStateChanged(int state) {}

                    @Override
                    public void onPageSelected(int position) {
                        // Pauses the fragment at currentPosition before updating it, so playback
                        // stops on the page being left rather than on the new one.
                        if (position >= getMediaList().size()) return;
                        if (!new File(getMediaList().get(position).getPath()).exists()) {
                            showToast(AppResources.getString(Strings.media_file_missing));
                        }
                        pauseCurrentFragment();
                        onPageChanged(position);
                        trackPageView(position);
                        currentPosition = position;
                    }
                });

        // The subclass has to return an ArrayList from getMediaList(), because this cast fails for
        // any other list type.
        pagerAdapter.setData((ArrayList<SSZLocalMedia>) getMediaList());

        Bundle bundle = getIntent().getBundleExtra("SMediaPreview");
        if (bundle != null) {
            currentPosition = bundle.getInt("default_position", 0);
        }
        viewPager.setCurrentItem(currentPosition);

        // ViewPager does not fire onPageSelected when the item stays at 0, so the badge and the
        // page view for the first page are handled here directly.
        if (currentPosition == 0) {
            updateSelectIndex(0);
            trackPageView(currentPosition);
        }
        trackSelectState(true, currentPosition);
        updateConfirmText();
    }

    /**
     * Does nothing when the page holds no media, or when its fragment was never created, has been
     * destroyed or has been collected.
     */
    public final void pauseCurrentFragment() {
        if (currentPosition >= getMediaList().size()) return;
        SSZPreviewFragment fragment = pagerAdapter.getFragment(currentPosition);
        if (fragment != null) {
            fragment.pause();
        }
    }

    /**
     * The selection is copied into the intent before clearSelection empties the lists, and
     * subclasses can add extras in onPrepareResult before the result is set. The result code is
     * RESULT_CANCELED, with the list carried as an extra.
     */
    public final void submitResult() {
        Intent resultIntent = new Intent();
        resultIntent.putParcelableArrayListExtra(
                "preview_result_selected_list", copySelectedList());
        onPrepareResult(resultIntent);
        setResult(RESULT_CANCELED, resultIntent);
        clearSelection();
        super.onBackPressed();
    }

    /**
     * Returns a new list holding the same media objects, so clearing the selected list afterwards
     * leaves the copy intact.
     */
    public final ArrayList<SSZLocalMedia> copySelectedList() {
        ArrayList<SSZLocalMedia> copy = new ArrayList<>();
        if (!getSelectedList().isEmpty()) {
            copy.addAll(getSelectedList());
        }
        return copy;
    }

    /**
     * Builds one JSON object per selected item, holding its type, duration and display scale, in
     * the order of the selected list.
     */
    public JsonArray buildMediaJsonArray() {
        JsonArray array = new JsonArray();
        for (SSZLocalMedia media : getSelectedList()) {
            JsonObject obj = new JsonObject();
            obj.addProperty("media_type", media.getMimeType().startsWith("image") ? "image" : "video");
            obj.addProperty("video_duration", media.getDuration());
            // A video with a negative orientation gets the rotation read from the file, and that
            // value is written back into the media object before the scale is computed.
            if (media.getMimeType().startsWith("video") && media.getOrientation() < 0) {
                media.setOrientation(MediaInfoUtils.getMediaInfo(media.getPath()).rotation);
            }
            float scale =
                    PictureFileUtils.getMediaScale(
                            media.getMimeType(), media.getWidth(), media.getHeight(), media.getOrientation());
            obj.addProperty("media_scale", scale);
            array.add(obj);
        }
        return array;
    }

    /**
     * Pager adapter that creates one preview fragment per media item and keeps weak references to
     * them by position, so the activity can pause the current one.
     */
    public static class PreviewPagerAdapter extends SSZMediaFragmentAdapter<SSZLocalMedia> {
        /**
         * Weak references keep fragments the pager has dropped from being held in memory; entries
         * are added when a fragment is created and removed when its page is destroyed.
         */
        public final SparseArray<WeakReference<SSZPreviewFragment>> fragments =
                new SparseArray<>();

        public PreviewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public void destroyItem(
                @NonNull ViewGroup container, int position, @NonNull Object object) {
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public Fragment createFragment(SSZLocalMedia item, int position) {
            // Each fragment gets its media item as a parcelable argument under the key
            // "SSZPreviewFragment".
            SSZPreviewFragment fragment = new SSZPreviewFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("SSZPreviewFragment", item);
            fragment.setArguments(bundle);
            fragments.put(position, new WeakReference<>(fragment));
            return fragment;
        }

        /**
         * Returns null for a position whose fragment was never created, has been destroyed, or has
         * already been collected.
         */
        public SSZPreviewFragment getFragment(int position) {
            WeakReference<SSZPreviewFragment> ref = fragments.get(position);
            return ref != null ? ref.get() : null;
        }
    }
}
