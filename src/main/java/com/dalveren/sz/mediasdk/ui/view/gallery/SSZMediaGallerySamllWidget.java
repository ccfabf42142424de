/*
 * Shows a horizontal strip of local photos or videos and reports the user's pick to a
 * MediaGallerySmallWidgetCallback. showWidget checks storage permission, starts album observation
 * once and either reuses a cached cursor for the current media type or asks loadMedia for one, and
 * onCursorLoaded fills the adapter. A photo is reported straight away. A video first goes through
 * LowResolutionHelper and the trimmer, and its result comes back through trimmerCallback,
 * registered under source 3. Picks made on the full album page arrive as EventBus events, so
 * showWidget and hideWidget or release must be paired to keep both registrations balanced.
 */
package com.dalveren.sz.mediasdk.ui.view.gallery;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.android.appkit.thread.ThreadDispatcher;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.sz.mediasdk.DimenRes;
import com.dalveren.sz.mediasdk.DrawableRes;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.SSZMediaJob;
import com.dalveren.sz.mediasdk.SSZMediaManager;
import com.dalveren.sz.mediasdk.data.SSZMediaGalleryBgInfo;
import com.dalveren.sz.mediasdk.data.SSZTrimEntranceBean;
import com.dalveren.sz.mediasdk.data.SSZTrimmerEntity;
import com.dalveren.sz.mediasdk.event.MediaSelectEvent;
import com.dalveren.sz.mediasdk.magic.SSZMediaMagicEffectEntity;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;
import com.dalveren.sz.mediasdk.media.SSZLocalMediaFolder;
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams;
import com.dalveren.sz.mediasdk.media.loader.SSZLoadMediaInitializer;
import com.dalveren.sz.mediasdk.mediautils.permission.helper.PermissionChecker;
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.album.AlbumChangeObserver;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.ui.activity.album.SSZMediaAlbumSingleChoiceActivity;
import com.dalveren.sz.mediasdk.ui.uti.LowResolutionHelper;
import com.dalveren.sz.mediasdk.ui.uti.VideoTrimLauncher;
import com.dalveren.sz.mediasdk.ui.uti.VideoValidator;
import com.dalveren.sz.mediasdk.ui.uti.compress.CompressTask;
import com.dalveren.sz.mediasdk.ui.view.gallery.SSZMediaGallerySamllWidgetAdapter.ItemViewHolder;
import com.dalveren.sz.mediasdk.ui.view.trimmer.TrimManager;
import com.dalveren.sz.mediasdk.util.JobIdUtils;
import com.dalveren.sz.mediasdk.util.track.TrackReporter;
import com.dalveren.sz.mediasdk.util.track.TrackUtils;
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Queue;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the adapter's listener, so item taps, selection changes and adapter errors all land in
 * the overrides below.
 */
public class SSZMediaGallerySamllWidget extends RelativeLayout implements SSZMediaGallerySamllWidgetAdapter.OnMediaActionListener {

    // Media type values
    public final int typeAll = 0;
    public final int typePhoto = 1;
    public final int typeVideo = 2;

    /**
     * Child views looked up in initView; they are non-null only after the constructor has inflated
     * the layout.
     */
    public RelativeLayout containerLayout;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public SSZMediaLoadingView loadingView;
    public ImageView magicIcon;

    public SSZMediaGallerySamllWidgetAdapter adapter;

    public AlbumChangeObserver albumHelper;
    public AlbumListener albumListener;
    public int pageIndex = 0;
    /**
     * Last cursor loaded for each media type, keyed by mediaType, so showWidget can show it again
     * without a new query.
     */
    public HashMap<Integer, Cursor> cursorMap = new HashMap<>();
    // Load state per media type: 0 = not loaded yet, 2 = loaded without data
    public HashMap<Integer, Integer> loaderStateMap = new HashMap<>();
    /**
     * One loader initializer per media type, created lazily in loadMedia and reused on later
     * reloads of that type.
     */
    public HashMap<Integer, SSZLoadMediaInitializer> initializerMap = new HashMap<>();
    public SSZMediaMagicEffectEntity magicEntity;
    /**
     * Held weakly so a finished or destroyed album page can still be collected; set only while a
     * video pick is waiting for the trimmer.
     */
    public WeakReference<Activity> activityRef = null;

    /**
     * Optional; every call site checks it for null, so a widget with no callback still works but
     * reports nothing.
     */
    public MediaGallerySmallWidgetCallback callback;

    /**
     * Forwarded to the adapter, the trimmer entry bean and the album page.
     */
    public long minDuration;

    public long maxDuration;

    public String jobId;

    /**
     * Compared against typePhoto and typeVideo; any value other than typeVideo takes the direct
     * photo path in onMediaClicked.
     */
    public int mediaType;

    /**
     * Tracking reports send segmentNumber - 1, so 1 is reported as 0.
     */
    public int segmentNumber;

    /**
     * Set to true on every showWidget call, even when permission is missing, and never reset in
     * the shown code.
     */
    public boolean shown;

    /**
     * Guards initAlbumLoader so the observer listener is added only once per widget.
     */
    public boolean initialized = false;

    /**
     * Only the inflating constructors exist, so the widget must be created from XML or with an
     * AttributeSet.
     */
    public SSZMediaGallerySamllWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SSZMediaGallerySamllWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Builds the whole view tree during construction, before any setter such as setMediaType
        // has been called.
        initView();
    }

    /**
     * Undoes showWidget and initAlbumLoader; unlike hideWidget it also stops the shared album
     * observer.
     */
    public void release() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        TrimManager.getInstance().removeCallback(3, trimmerCallback);

        if (albumHelper != null) {
            albumHelper.removeListener(albumListener);
            albumHelper.stop();
        }
    }

    /**
     * Handles a pick from either the strip or the album page; holder is null for album picks, so
     * no progress bar is shown for them.
     */
    public void onMediaClicked(final SSZLocalMedia mediaInfo, final int position, final int trackFromSource, final String subPageName, final ItemViewHolder holder) {
        // A pick whose file is missing is ignored silently, with no callback.
        if (mediaInfo == null || !mediaInfo.isVaild()) {
            return;
        }
        // Stores the strip position on the media so onTrimConfirm can later scroll back to it.
        mediaInfo.setPosition(position);

        if (mediaType == typeVideo) {
            boolean isNeedExport = VideoValidator.needCompress(mediaInfo, false);
            Context context = MediaSDKSupportLibrary.get().getApplicationContext();
            if (context == null) {
                context = getContext();
            }
            // Falls back to the view's own context when the holder has none; the last argument
            // tells the helper whether the pick came from the album page.
            final LowResolutionHelper handler = new LowResolutionHelper(context, isNeedExport ? 1 : 0, jobId, holder == null);

            handler.setCallback(new LowResolutionHelper.Callback() {
                @Override
                public void onProcessStart() {
                    // Posted through ThreadDispatcher rather than set directly, since the helper
                    // callbacks may not run on the thread that owns the view.
                    ThreadDispatcher.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            showProgress(holder);
                        }
                    });

                }

                @Override
                public void onComplete() {
                    SSZTrimEntranceBean bean = new SSZTrimEntranceBean();
                    // Checks again after processing: when compression was required but no
                    // compressed file exists, it logs and returns without opening the trimmer.
                    if (VideoValidator.needCompress(mediaInfo, false)) {
                        if (TextUtils.isEmpty(mediaInfo.getCompressPath()) || !new File(mediaInfo.getCompressPath()).exists()) {
                            Logger.error("LowResolutionHelper", "需要压缩，却没有压缩后的信息或视频");
                            return;
                        }
                    }

                    // Source 3 is the value onTrimConfirm checks, so the trimmer's confirmation is
                    // routed back to this widget.
                    bean.localMedia = mediaInfo;
                    bean.fromSource = 3;
                    bean.trackFromSource = trackFromSource;
                    bean.minDuration = SSZMediaGallerySamllWidget.this.minDuration;
                    bean.maxDuration = SSZMediaGallerySamllWidget.this.maxDuration;
                    bean.jobId = jobId;
                    if(!TextUtils.isEmpty(subPageName)) {
                        bean.subPageName = subPageName;
                    }
                    bean.leftResId = DrawableRes.trimmer_left_icon;
                    bean.position = position;
                    // getContext() must be an Activity here or the cast throws ClassCastException.
                    VideoTrimLauncher.launch((Activity) getContext(), bean);
                }

                @Override
                public void onProcessEnd() {
                    ThreadDispatcher.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            hideProgress(holder);
                        }
                    });
                }

                @Override
                public void onFillQueues(@NonNull Queue<CompressTask> taskQueue, @NonNull Queue<String> pathQueue) {
                    // Only when VideoValidator returns a task are the source path and the task
                    // queued, always as a pair.
                    CompressTask info = VideoValidator.createExportTask(mediaInfo, false, handler);

                    if (info != null) {
                        boolean insertPath = pathQueue.offer(mediaInfo.getPath());
                        Logger.info("LowResolutionHelper","Path Queue insert success: " + insertPath);
                        boolean insertInfo = taskQueue.offer(info);
                        Logger.info("LowResolutionHelper","Engine Queue insert success: " + insertInfo);
                    }
                }
            });
            handler.start();
        } else {
            // Photos skip the trimmer: the callback gets the pick at once and the adapter marks it
            // selected.
            SSZMediaGalleryBgInfo bgInfo = new SSZMediaGalleryBgInfo(mediaType);
            bgInfo.setLocalMedia(mediaInfo);
            if (callback != null) {
                callback.onMediaPicked(bgInfo);
            }
            adapter.setSelection(position, mediaInfo.getPath());
        }

    }

    /**
     * Null-safe because album-page picks pass no view holder.
     */
    private static void showProgress(ItemViewHolder viewHolder) {
        if (viewHolder != null) {
            viewHolder.progressBar.setVisibility(VISIBLE);
        }
    }

    private static void hideProgress(ItemViewHolder viewHolder) {
        if (viewHolder != null) {
            viewHolder.progressBar.setVisibility(GONE);
        }
    }

    /**
     * Reports only when a magic model is present; the last argument is "photo" for typePhoto and
     * "video" for everything else.
     */
    public final void trackCreatePage(SSZMediaMagicEffectEntity effectEntity) {
        if (effectEntity != null && effectEntity.getMediaMagicModel() != null) {
            TrackReporter.getInstance().reportMagicGalleryShow(JobIdUtils.getBusinessId(jobId), "video_create_page", TrackUtils.getSourcePage(jobId, ""),
                jobId, effectEntity.getMediaMagicModel().getMagicId(), mediaType == typePhoto ? "photo" : "video");
        }
    }

    /**
     * Returns whether storage permission is granted; without it the widget is hidden and nothing
     * is loaded or registered.
     */
    public boolean showWidget(boolean needInitBgInfo, SSZMediaMagicEffectEntity effectEntity) {
        shown = true;
        boolean isHasPermission = hasPermission();
        if (isHasPermission) {
            // Called on every show but returns at once after the first successful call.
            initAlbumLoader();
            setVisibility(VISIBLE);
            magicEntity = effectEntity;
            trackCreatePage(effectEntity);
            Cursor cursor = cursorMap.get(mediaType);
            Integer loadState = loaderStateMap.get(mediaType);
            if (loadState == null) {
                loadState = 0;
            }

            // effectEntity must be non-null here. An existing background pick is restored only
            // when needInitBgInfo is false; otherwise the selection is cleared.
            if (effectEntity.getMediaGalleryBgInfo() != null && !needInitBgInfo) {
                adapter.setSelectedMedia(effectEntity.getMediaGalleryBgInfo().getLocalMedia());
            } else {
                adapter.clearSelection();
            }
            adapter.setMinDuration(minDuration);

            // State 2 shows the cached cursor, or the empty view if there is none or it has no
            // rows. State 0 shows the spinner and starts a query. Any other value leaves the views
            // as they are.
            if (loadState == 2) {
                //has no data
                if (cursor == null || cursor.getCount() <= 0) {
                    showEmptyState();
                } else {
                    adapter.swapCursor(cursor);
                    showContentState();
                }
            } else if (loadState == 0) {
                // A load that returns rows does not record a state, so later calls with data also
                // take this branch and query again.
                showLoadingState();
                loadMedia(mediaType);
            }
            // Set after the branch above, so an adapter filled from the cache gets the current
            // type as well.
            adapter.setMediaType(mediaType);
            // Key 3 matches the fromSource used for the trimmer bean and the album page.
            TrimManager.getInstance().addCallback(3, trimmerCallback);
            // Checked first because EventBus throws when the same subscriber is registered twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            // hideWidget also drops any registrations left from an earlier show.
            hideWidget();
        }
        return isHasPermission;
    }

    public final void showEmptyState() {
        recyclerView.setVisibility(INVISIBLE);
        emptyView.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
    }

    public final void showLoadingState() {
        recyclerView.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
    }

    public final void showContentState() {
        recyclerView.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
    }

    /**
     * Checked again on every showWidget, so a permission granted later takes effect the next time
     * the widget is shown.
     */
    public final boolean hasPermission() {
        return PermissionChecker.Companion.hasStoragePermission(getContext());
    }

    /**
     * Tapping the selected position again deselects it with an index of -1 and an empty path, and
     * calls onClear instead of picking.
     */
    @Override
    public void onMediaClick(SSZLocalMedia mediaInfo, int position, int trackFromSource, ItemViewHolder holder) {
        // Clicking the selected item again clears the selection
        if (adapter.getSelectedPosition() == position) {
            adapter.setSelection(-1, "");
            if (callback != null) {
                callback.onClear();
            }
        } else {
            onMediaClicked(mediaInfo, position, trackFromSource, "", holder);
            // Only photos end loading here; for videos onTrimConfirm does it once the trimmer
            // confirms.
            if (mediaType == typePhoto) {
                if (callback != null) {
                    callback.onLoadingChanged(false);
                }
            }
        }
    }

    /**
     * The adapter's error is passed on as the jobId string to onAlbumSelected.
     */
    @Override
    public void onError(String jobId) {
        if (callback != null) {
            callback.onAlbumSelected(jobId);
        }
    }

    /**
     * Tracking only. A trackFromSource of 9 is reported as the create page and local component;
     * anything else, such as the 10 used by album picks, is reported as the library page.
     */
    @Override
    public void onSelectChanged(SSZLocalMedia mediaInfo, boolean isRecommend, int trackFromSource) {
        if (mediaInfo != null) {
            if(magicEntity != null && magicEntity.getMediaMagicModel() != null) {
                TrackReporter.getInstance()
                    .reportMagicMediaSelect(JobIdUtils.getBusinessId(jobId), trackFromSource == 9 ? "video_create_page" : "video_library_page", TrackUtils.getSourcePage(jobId, ""),
                        jobId, magicEntity.getMediaMagicModel().getMagicId(), mediaType == typePhoto ? "photo" : "video", mediaInfo.getWidth(), mediaInfo.getHeight(), (int) mediaInfo.getDuration(), trackFromSource == 9 ? "local_component" : "video_library_page", isRecommend ? 1 : 0, segmentNumber - 1);
            }
        }
    }

    /**
     * Runs on the main thread, so it may touch views and finish activities directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onMediaAlbumClickEvent(MediaSelectEvent event) {
        if (event == null) {
            return;
        }
        // Ignores events from other sources; 3 is the value openAlbumPage passes to the album
        // page.
        if (event.fromSource == 3) {
            if (event.activity != null) {
                onSelectChanged(event.media, event.isValid, 10);
                if (event.isValid) {
                    // Uses 10 as the tracking source and a null holder, so no strip progress bar
                    // is shown.
                    onMediaClicked(event.media, event.position, 10, "SSZNewMediaFragment", null);

                    // Drops any album page kept from an earlier video pick before a new one is
                    // recorded.
                    if (activityRef != null) {
                        activityRef.clear();
                    }

                    // Video goes through the trimmer first, so the album page stays open until it finishes
                    if (mediaType == typeVideo) {
                        // The album page stays open and is finished later by onTrimConfirm through
                        // this weak reference.
                        activityRef = new WeakReference<Activity>(event.activity);
                    } else {
                        // For a photo the pick is already complete, so the strip scrolls to it and
                        // the album page closes at once.
                        recyclerView.scrollToPosition(event.position);
                        event.activity.finish();
                        if (callback != null) {
                            callback.onLoadingChanged(false);
                        }
                    }
                }
            }
        }
    }


    /**
     * Does nothing when the job manager has no job for jobId; passes 3 as the source and the
     * current duration limits and media type.
     */
    public final void openAlbumPage() {
        SSZMediaJob job = SSZMediaManager.getInstance().getJob(jobId);
        if (job != null) {
            SSZMediaAlbumSingleChoiceActivity.start((Activity) getContext(), job.getGlobalConfig(), 3, minDuration, maxDuration, mediaType);
        }
    }

    public void setMediaGallerySmallWidgetCallback(MediaGallerySmallWidgetCallback callback) {
        this.callback = callback;
    }

    /**
     * Keeps the album observer and cached cursors, so a later showWidget can reuse them; only
     * release stops the observer.
     */
    public void hideWidget() {
        setVisibility(GONE);
        magicEntity = null;

        TrimManager.getInstance().removeCallback(3, trimmerCallback);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Receives the widget's results; in the shown code onLoadingChanged is only ever passed false.
     */
    public interface MediaGallerySmallWidgetCallback {
        void onLoadingChanged(boolean isMediaProcessing);

        void onAlbumSelected(String message);

        void onMediaPicked(SSZMediaGalleryBgInfo mediaGalleryBgInfo);

        void onClear();
    }

    /**
     * Gets the trimmer's result for entries opened with source 3 and finishes the screens stacked
     * above this widget.
     */
    public TrimManager.TrimCallback trimmerCallback = new TrimManager.TrimCallback() {

        /**
         * VideoTrimLauncher answers with the trim of a video sent from here (key 3) at once.
         */
        @Override
        public boolean onTrimResult(FragmentActivity activity, TrimVideoParams finalParams, Object target) {
            SSZTrimmerEntity entity = new SSZTrimmerEntity();
            entity.setTrimVideoParams(finalParams);
            entity.setFromSource(3);
            return onTrimConfirm(activity, entity, target);
        }

        public boolean onTrimConfirm(FragmentActivity activity, SSZTrimmerEntity entity, Object obj) {

            // Tracked before any check, so even a confirmation that is not handled here is
            // reported.
            trackTrimmerEdit(entity);

            // Needs the original SSZLocalMedia as obj and trim parameters on the entity; otherwise
            // the confirmation is ignored but still returns true.
            if (obj != null && obj instanceof SSZLocalMedia && entity != null && entity.getTrimVideoParams() != null) {

                // Confirmations started from other sources are left alone.
                if (entity.getFromSource() == 3) {

                    SSZLocalMedia mediaInfo = (SSZLocalMedia) obj;

                    SSZMediaGalleryBgInfo bgInfo = new SSZMediaGalleryBgInfo(mediaType);
                    bgInfo.setLocalMedia(mediaInfo);
                    // Uses the position stored by onMediaClicked so the strip shows the chosen
                    // item.
                    recyclerView.scrollToPosition(mediaInfo.getPosition());
                    bgInfo.setTrimmerEntity(entity);

                    if (callback != null) {
                        callback.onMediaPicked(bgInfo);
                    }

                    // No trimmer page was opened (VideoTrimLauncher answers on this widget's own
                    // page), so only the album page is closed, if a video was picked there.

                    // The referent may already be collected, so it is checked for null before
                    // finishing.
                    if (activityRef != null) {
                        Activity tempActivity = (Activity) activityRef.get();
                        if (tempActivity != null) {
                            tempActivity.finish();
                        }
                    }

                    if (callback != null) {
                        callback.onLoadingChanged(false);
                    }

                }
            }

            // Always returns true, whether or not this widget acted.
            return true;
        }

        public final void trackTrimmerEdit(SSZTrimmerEntity entity) {
            if(entity != null) {
                // The trimmed length is end minus start, cast to int; for example 2500 and 9000
                // report 6500.
                TrackReporter.getInstance().reportTrimmerEditPageNextButtonClick(JobIdUtils.getBusinessId(jobId), "trimmer_edit_page", TrackUtils.getSourcePage(jobId, ""),
                    jobId, (int)(entity.getVideoEndTime() - entity.getVideoStartTime()), segmentNumber - 1);
            }
        }

        public void onTrimCancel(FragmentActivity activity) {

        }
    };

    /**
     * Reloads whatever mediaType is current when the album changes, not the type shown when the
     * listener was added.
     */
    public class AlbumListener implements AlbumChangeObserver.Listener {

        @Override
        public void onAlbumUpdated() {
            loadMedia(mediaType);
        }
    }


    public void setSegmentNumber(int segmentNumber) {
        this.segmentNumber = segmentNumber;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public final void initAlbumLoader() {
        if(initialized) {
            return;
        }
        // Uses the shared observer instance; release removes this listener and stops it.
        albumHelper = AlbumChangeObserver.getInstance();
        albumHelper.start();
        albumListener = new AlbumListener();
        albumHelper.addListener(albumListener);

        // Set last, so initialization is not marked done until the listener has been added.
        initialized = true;
    }

    /**
     * Sizes the strip from the screen width and wires the adapter and album button.
     */
    public final void initView() {
        View root = LayoutInflater.from(getContext()).inflate(LayoutRes.media_gallery_small_widget, this, true);
        containerLayout = root.findViewById(ViewIds.layout_container);
        recyclerView = root.findViewById(ViewIds.recycler_view);
        emptyView = root.findViewById(ViewIds.tv_empty);
        loadingView = root.findViewById(ViewIds.loading_view);
        // 8 dp is also the item gap and the vertical margin used for the strip height below.
        loadingView.setLoadingSize(DisplayUtils.dpToPx(getContext(), 8));
        magicIcon = root.findViewById(ViewIds.iv_album);
        int screenWidth = DisplayUtils.getScreenWidth(getContext());
        int padding = ResourceUtils.getDimensionPixelSize(DimenRes.gallery_padding);
        int paddingBottom = ResourceUtils.getDimensionPixelSize(DimenRes.gallery_padding_bottom);
        int paddingTop = ResourceUtils.getDimensionPixelSize(DimenRes.gallery_padding_top);
        // About 5.67 items fit on screen so the next one is partly visible
        float itemWidth = (float) (screenWidth - padding * 2 - paddingBottom - paddingTop * 2 - DisplayUtils.dpToPx(getContext(), 8) * 5) / 5.67F;
        // Item width plus 8 dp above and below; with the numbers above, (int)(151.7 + 48) = 199
        // px.
        int recyclerViewHeight = (int) (itemWidth + DisplayUtils.dpToPx(getContext(), 8) * 2);

        // The recycler's parent in the layout must be a FrameLayout, or this cast throws
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        params.height = recyclerViewHeight;
        recyclerView.setLayoutParams(params);
        adapter = new SSZMediaGallerySamllWidgetAdapter(getContext());
        adapter.setItemSize(itemWidth);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Safe to set because the strip height is fixed above and does not depend on its content.
        recyclerView.setHasFixedSize(true);
        // 1 = horizontal over-scroll
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, 1);
        recyclerView.setAdapter(adapter);
        // Set after setAdapter; taps before this point would reach no listener.
        adapter.setListener(this);

        magicIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbumPage();

                if (magicEntity != null && magicEntity.getMediaMagicModel() != null) {
                    TrackReporter.getInstance().reportMagicAlbumClick(JobIdUtils.getBusinessId(jobId), "video_create_page", TrackUtils.getSourcePage(jobId, ""), jobId, magicEntity.getMediaMagicModel().getMagicId(), mediaType == typePhoto ? "photo" : "video");
                }
            }
        });

        // A clickable container takes touches in the gaps between items so they do not reach views
        // behind the widget.
        containerLayout.setClickable(true);
    }

    /**
     * The context must be a FragmentActivity. Each call asks for the all-media folder again;
     * results come back asynchronously through the callback.
     */
    public final void loadMedia(final int type) {
        SSZLoadMediaInitializer initializer = initializerMap.get(type);
        // The callback captures this type, so results for one type are never stored under another.
        if (initializer == null) {
            initializer = new SSZLoadMediaInitializer();
            initializer.attach((FragmentActivity) getContext(), new SSZLoadMediaInitializer.LoadCallback() {
                @Override
                public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
                    // A null or empty result records state 2, which lets showWidget show the empty
                    // view later without querying again.
                    if (cursor == null || cursor.getCount() == 0) {
                        loaderStateMap.put(type, 2);
                        cursorMap.put(type, cursor);
                        // The empty view is shown only if the user has not switched to another
                        // type in the meantime.
                        if (type == mediaType) {
                            adapter.swapCursor(null);
                            showEmptyState();
                        }
                    } else {
                        SSZMediaGallerySamllWidget.this.onCursorLoaded(type, cursor);
                    }
                }

                @Override
                public void onCursorReset() {

                }
            });
            initializer.setMediaType(mediaType);
            initializerMap.put(type, initializer);
        }
        // Runs on both first and later calls, so album changes cause a fresh query through the
        // same initializer.
        initializer.loadFolder(new SSZLocalMediaFolder(SSZLocalMediaFolder.ALBUM_ID_ALL, "", 0L));
    }

    /**
     * Caches the cursor for reuse by showWidget, then shows it or falls back to the empty state.
     */
    public final void onCursorLoaded(int type, final Cursor cursor) {
        cursorMap.put(type, cursor);
        if (cursor != null && cursor.getCount() > 0) {
                showContentState();
                adapter.swapCursor(cursor);
        } else {
            adapter.swapCursor(null);
            showEmptyState();
        }
    }
    /**
     * Reports whether showWidget has ever been called, not whether the widget is visible now.
     */
    public boolean isShownFlag() {
        return shown;
    }

    /**
     * Reflects only this view's own visibility, not that of its parents.
     */
    public boolean isWidgetVisible() {
        return getVisibility() == View.VISIBLE;
    }

    public void setMinDuration(long minDuration) {
        this.minDuration = minDuration;
        adapter.setMinDuration(minDuration);
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }
}
