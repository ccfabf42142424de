/*
 * Lets the user pick one video frame as the cover for the media job named in the launching intent.
 * onCreate checks that a job exists, reads the job's cover config and video path, probes the
 * video's duration, size and rotation, then lays out a strip of thumbnails under a draggable
 * overlay and asks CoverProcessor for the starting frame and the thumbnails. Dragging turns the
 * overlay's progress into a time and requests that frame; CoverFrameCallback stores each returned
 * bitmap and time as the current choice. Saving hands that choice to the config's CoverCallback
 * and, when a target path exists, writes the bitmap to disk in a Task before calling the callback
 * again. The static nested helpers reach the activity only through weak references.
 */
package com.dalveren.sz.mediasdk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.SSZMediaManager;
import com.dalveren.sz.mediasdk.StringRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.cover.CoverCallback;
import com.dalveren.sz.mediasdk.cover.CoverProcessor;
import com.dalveren.sz.mediasdk.cover.CoverThumbnailAdapter;
import com.dalveren.sz.mediasdk.cover.OverlayThumbnailPreviewView;
import com.dalveren.sz.mediasdk.cover.SSZMECustomVideoCoverConfig;
import com.dalveren.videorecorder.videoprocessor.AudioExtractor;
import com.dalveren.videorecorder.videoprocessor.ExtractorFlags;
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.StringUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.videorecorder.utils.MediaTrackUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.notch.NotchManager;
import com.dalveren.sz.mediasdk.mediautils.utils.notch.core.NotchCallback;
import com.dalveren.sz.mediasdk.mediautils.utils.notch.core.NotchInfo;
import com.dalveren.sz.mediasdk.mediautils.utils.view.ViewHelper;
import com.dalveren.sz.mediasdk.util.JobIdUtils;
import com.dalveren.sz.mediasdk.util.MediaFileSaver;
import com.dalveren.sz.mediasdk.util.NotchAdaptUtil;
import com.dalveren.sz.mediasdk.util.track.TrackDurationTracker;
import com.dalveren.sz.mediasdk.util.track.TrackReporter;
import com.dalveren.sz.videoengine.view.SSZStaticSurfaceView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import bolts.Continuation;
import bolts.Task;

/**
 * Implements NotchCallback so NotchManager can report notch changes, which move notchContainer
 * down by the adapted top margin.
 */
public class SSZMediaChooseCoverActivity extends BaseActivity implements NotchCallback {
    private static final String TAG = "CoverChooser";
    /**
     * Bundle key for currentTimeMillis; when the activity is recreated, initData reads this value
     * instead of the config's time.
     */
    private static final String SAVE_STATE_CURRENT_TIME_MEDIA_CHOOSE_COVER = "save_state_current_time";

    /**
     * Number of thumbnails in the strip; initViews also falls back to it when frameCount is not
     * positive.
     */
    private static final int NUMBER_THUMBNAIL_FRAME = 11;
    /**
     * Margin in dp on each side of the strip; initViews subtracts it twice from the screen width
     * before dividing by frameCount.
     */
    private static final int TNUMBNAIL_HORIZONTAL_MARGIN_DP = 26;

    private static final String EXTRA_CHOOSE_COVER_JOB_ID = "choose_cover_job_id";
    private static final String EXTRA_PRE_PAGE = "pre_page";
    /**
     * Used as prePage when the intent carries none or an empty value; prePage is sent with every
     * cover tracking report.
     */
    private final static String PAGE_DEFAULT = "add_caption_page";

    /**
     * Comes from the cover config and is normalized in initData; onCreate finishes when it is
     * empty or names no existing file.
     */
    public String videoPath = "";

    /**
     * Display size after initVideoData has swapped width and height for 90 or 270 degree rotation;
     * a value that is not positive is replaced by 100, so later divisions by videoHeight cannot
     * divide by zero.
     */
    public int videoWidth, videoHeight;
    public int frameCount, thumbnailBitmapWidth, thumbnailBitmapHeight;
    public String jobId = "";
    public String prePage = "";

    // Note that this is the original cover path
    public String originalCoverPath = "";

    // Note that this is the compressed cover path
    public String compressedCoverLocalPath = "";
    /**
     * Time of the chosen frame in milliseconds. initVideoData clamps it to
     * 0..adjustedVideoDurationMillis, CoverFrameCallback overwrites it with each loaded frame's
     * time, and it is saved in instance state and sent in tracking reports.
     */
    public long currentTimeMillis = 0;
    public long videoDurationMillis = 0;
    /**
     * Video duration minus 120 ms when the video is longer than 120 ms, otherwise the full
     * duration; every seek time and the starting drag percentage are computed from it, so
     * requested times stay that far before the end.
     */
    public long adjustedVideoDurationMillis = 0;
    /**
     * Last bitmap delivered by CoverFrameCallback; while it is null, a save tap calls no callback.
     */
    public Bitmap currentChosenCover;

    public CoverCallback callback;

    public TextView titleView, tipView;

    public TextView cancelButton, saveButton;

    public SSZStaticSurfaceView surfaceView;
    public ImageView initialFrameView;

    public RecyclerView thumbnailRecyclerView;

    public OverlayThumbnailPreviewView overlayPreviewView;

    public CoverThumbnailAdapter thumbnailAdapter;

    public CoverFrameCallback frameCallback;

    public FrameLayout notchContainer;

    public CoverProcessor coverProcessor;

    public SSZMECustomVideoCoverConfig coverConfig;

    /**
     * Time of the last frame request; -1 means none, so the next drag position always triggers a
     * load.
     */
    public long lastSeekTimeMillis = -1;

    // Prevent to notify callback twice. The sequential order for callback is, callback -> finish
    public boolean hasSavedCover = false;
    /**
     * Cancel and back each send their tracking report at most once per activity instance.
     */
    public boolean cancelReported = false;
    public boolean backReported = false;

    /**
     * Converts overlay drag progress into frame requests; down only resets the dedupe state, while
     * move and up both request frames.
     */
    public final OverlayThumbnailPreviewView.OverlayDragListener dragListener = new OverlayThumbnailPreviewView.OverlayDragListener() {
        @Override
        public void onDragDown(float progress, int thumbnailIndex) {
            Logger.info(TAG,"onDragDown: progress = " + progress + " thumbnailIndex = " + thumbnailIndex);
            // Clearing the last time here makes the first move or up of a new drag load a frame
            // even when it lands on the previously shown time.
            lastSeekTimeMillis = -1;
        }

        @Override
        public void onDragMove(float progress, int thumbnailIndex) {
            seekToProgress(progress);
        }

        @Override
        public void onDragUp(float progress, int thumbnailIndex) {
            Logger.info(TAG,"onDragUp: progress = " + progress + " thumbnailIndex = " + thumbnailIndex +
                    " mChooseCoverDataProvider != null? " + (coverProcessor != null));
            // Also seeks on release so the final resting position is loaded if the last move event
            // mapped to a different time.
            seekToProgress(progress);
        }

        // Maps progress to a time on the adjusted duration: with adjustedVideoDurationMillis 9880
        // and progress 0.5 the request is for 4940 ms. Nothing happens before coverProcessor
        // exists.
        public final void seekToProgress(float progress) {
            if (coverProcessor != null) {
                long timeMillis = (long) (adjustedVideoDurationMillis * progress);
                // Many drag events map to the same millisecond after truncation; repeats are
                // skipped so each distinct time is requested once.
                if (timeMillis != lastSeekTimeMillis) {
                    lastSeekTimeMillis = timeMillis;
                    coverProcessor.loadFrameAt(lastSeekTimeMillis, videoWidth, videoHeight, frameCallback);
                }
            }
        }
    };
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.chooseCoverActivity);

        // Without any media job there is nothing to attach a cover to, so the screen closes before
        // any config lookup.
        if (SSZMediaManager.getInstance().getMediaJobCount() <= 0) {
            Logger.info(TAG, "No media job, finish");
            finish();
            return;
        }

        // initData returns false only when no cover config exists for the job id.
        if (!initData(savedInstanceState)) {
            Logger.info(TAG, "Fail to initData, cannot find the choose cover config");
            finish();
            return;
        }

        if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists()) {
            Logger.info(TAG,
                    "onCreate: video path is empty or video file cannot be found, videoPath = " + videoPath);
            finish();
            return;
        }

        // Order matters: initVideoData fills the size and durations that initViews needs for
        // thumbnail sizing and drag percentage, and initViews finds surfaceView before
        // CoverProcessor is given it.
        initVideoData();
        initViews();
        frameCallback = new CoverFrameCallback(this);
        coverProcessor =
                new CoverProcessor(videoPath, videoDurationMillis, adjustedVideoDurationMillis, surfaceView,
                        CoverProcessor.DEFAULT_CONFIG);
        coverProcessor.prepare();
        // Matches the dedupe state to the frame requested just below.
        lastSeekTimeMillis = currentTimeMillis;
        coverProcessor.loadFrameAt(currentTimeMillis, videoWidth, videoHeight, frameCallback);
        // Thumbnails come back through ThumbnailLoadListener, which reaches the activity only
        // while it is still referenced elsewhere.
        coverProcessor.loadThumbnails(
                frameCount,
                thumbnailBitmapWidth,
                thumbnailBitmapHeight,
                new ThumbnailLoadListener(SSZMediaChooseCoverActivity.this)
        );

        // Registers this activity for notch callbacks; onWindowFocusChanged refreshes the same
        // registration.
        NotchManager.getInstance().requestNotchInfo(this, this);
    }

    @Override
    public boolean isNotchAware() {
        return false;
    }

    @Override
    public String getSessionId() {
        return jobId;
    }

    @Override
    public boolean shouldRefreshOnResume() {
        return false;
    }

    // Return false means there is no valid config
    public final boolean initData(Bundle savedInstanceState) {
        // A missing intent leaves jobId and prePage as their field defaults.
        Intent intent = getIntent();
        if (intent != null) {
            jobId = intent.getStringExtra(EXTRA_CHOOSE_COVER_JOB_ID);

            prePage = intent.getStringExtra(EXTRA_PRE_PAGE);
            Logger.info(TAG, "initData: parameters from intent, jobId = "
                    + jobId + " prePage = " + prePage);
        } else {
            Logger.info(TAG, "initData: intent is null");
        }

        // getStringExtra returns null when the extra is absent; jobId is set to empty so the
        // config lookup and later string use never see null.
        if (jobId == null) {
            Logger.info(TAG, "initData: jobId is null");
            jobId = "";
        }

        // The config is looked up by the intent's job id; jobId is later replaced by the id the
        // config itself reports.
        coverConfig = SSZMediaManager.getInstance().getCoverChooser().getConfig(jobId);
        if (coverConfig == null) {
            Logger.info(TAG, "initData: choose cover config is null");
            return false;
        }

        // Duration tracking starts only once a config exists; onSaveClick ends it.
        TrackDurationTracker.getInstance().start(jobId, "selectcover");

        if (TextUtils.isEmpty(prePage)) {
            Logger.info(TAG, "initData: no pre_page in intent");
            prePage = PAGE_DEFAULT;
        }
        this.videoPath = coverConfig.getVideoPath();
        // After recreation the saved time (0 if absent) wins over the config's time, so the user's
        // last pick survives rotation or process restore.
        this.currentTimeMillis = savedInstanceState != null
                ? savedInstanceState.getLong(SAVE_STATE_CURRENT_TIME_MEDIA_CHOOSE_COVER, 0L) : coverConfig.getCurrentTimeMillis();
        jobId = coverConfig.getJobId();
        compressedCoverLocalPath = coverConfig.getCompressedCoverLocalPath();
        callback = coverConfig.getCallback();

        frameCount = NUMBER_THUMBNAIL_FRAME;

        Logger.info(TAG, "initData: videoPath = " + videoPath + " frameCount = " + frameCount
                + " currentTimeMillis = " + currentTimeMillis
                + " jobId = " + jobId
                + " compressedCoverLocalPath = " + compressedCoverLocalPath
                + " mCallback != null? " + (callback != null)
                + " savedInstanceState != null? " + (savedInstanceState != null));
        videoPath = normalizePath(videoPath);
        // The compressed path as given, before normalization, is kept as originalCoverPath and
        // later passed to mediaDidCompressCover; only the normalized copy is used for file access.
        originalCoverPath = compressedCoverLocalPath;
        compressedCoverLocalPath = normalizePath(originalCoverPath);
        return true;
    }

    public final String normalizePath(String videoPath) {
        if (videoPath != null && videoPath.startsWith("file://")) {
            videoPath = videoPath.substring(7);
            if (!videoPath.startsWith(File.separator)) {
                videoPath = File.separator + videoPath;
            }
        }
        return videoPath;
    }

    /**
     * Reads duration from the video track's format first and falls back to MediaMetadataRetriever;
     * size and rotation always come from the retriever. Each source catches its own exceptions, so
     * a failing probe leaves defaults instead of aborting the screen.
     */
    public final void initVideoData() {
        AudioExtractor mediaExtractor = null;
        int rotation = 0;
        long originalVideoDuration = 0;
        boolean getVideoDurationSuccessfully = true;
        try {
            // The extractor is released in finally on every path, including when no video track is
            // found.
            mediaExtractor = new AudioExtractor(ExtractorFlags.isEnabled());
            mediaExtractor.setDataSource(videoPath);
            int videoTrackIndex = MediaTrackUtils.findVideoTrack(mediaExtractor);
            Logger.info(TAG, "initVideoData: trackIndex = " + videoTrackIndex);
            if (videoTrackIndex >= 0) {
                MediaFormat mediaFormat = mediaExtractor.getTrackFormat(videoTrackIndex);
                Logger.info(TAG, "initVideoData: mediaFormat != null? "
                        + (mediaFormat != null));
                if (mediaFormat != null && mediaFormat.containsKey(MediaFormat.KEY_DURATION)) {
                    // KEY_DURATION is in microseconds, so dividing by 1000 gives milliseconds:
                    // 10,000,000 becomes 10,000.
                    videoDurationMillis = mediaFormat.getLong(MediaFormat.KEY_DURATION) / 1000;
                    Logger.info(TAG, "initVideoData: from extractor, videoDurationMillis = " + videoDurationMillis);
                } else {
                    if (mediaFormat != null) {
                        Logger.info(TAG, "initVideoData: from extractor, not contain duration key");
                    }
                    getVideoDurationSuccessfully = false;
                }
            } else {
                getVideoDurationSuccessfully = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            getVideoDurationSuccessfully = false;
            Logger.info(TAG, "initVideoData: fail to use extractor, error = " + e.getMessage());
        } finally {
            if (mediaExtractor != null) {
                mediaExtractor.release();
            }
        }

        String width = "";
        String height = "";

        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            mmr.setDataSource(videoPath);

            width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // The retriever's duration is used when the extractor failed or reported a duration
            // that is not positive; the extractor value is kept only for logging.
            if (videoDurationMillis <= 0 || !getVideoDurationSuccessfully) {
                originalVideoDuration = videoDurationMillis;
                videoDurationMillis = StringUtils.parseDuration(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                Logger.info(TAG, "initVideoData: from retriever, videoDurationMillis = "
                        + videoDurationMillis + " originalVideoDuration = " + originalVideoDuration
                        + " getVideoDurationSuccessfully = " + getVideoDurationSuccessfully);
            }
            // If the rotation metadata is missing or not a number, parseInt throws, the catch logs
            // it and rotation stays 0, while width and height that were already read are kept.
            rotation = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info(TAG, "initVideoData: error = " + e.getMessage());
        } finally {
            if (mmr != null) {
                try {
                    mmr.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Example: 10,000 ms gives 9,880 ms; a 100 ms video keeps 100 ms.
        adjustedVideoDurationMillis =
                videoDurationMillis > 120L ? videoDurationMillis
                        - 120L
                        : videoDurationMillis;

        if (!TextUtils.isEmpty(width) && !TextUtils.isEmpty(height)) {
            // Metadata gives the encoded size, so a 1920x1080 stream rotated by 90 becomes 1080
            // wide and 1920 high on screen.
            if (rotation == 90 || rotation == 270) {
                videoWidth = StringUtils.parseInt(height, 100);
                videoHeight = StringUtils.parseInt(width, 100);
            } else {
                videoWidth = StringUtils.parseInt(width, 100);
                videoHeight = StringUtils.parseInt(height, 100);
            }
        }

        // These defaults also cover the case where the retriever failed and width or height stayed
        // empty.
        if (videoWidth <= 0) {
            videoWidth = 100;
        }

        if (videoHeight <= 0) {
            videoHeight = 100;
        }
        // Example: a saved time of 15,000 with adjusted duration 9,880 becomes 9,880; a negative
        // time becomes 0.
        currentTimeMillis = Math.max(0, Math.min(currentTimeMillis, adjustedVideoDurationMillis));
        Logger.info(TAG, "initVideoData: videoWidth = " + videoWidth + " videoHeight = "
                + videoHeight + " rotation = " + rotation + " videoDurationMillis = "
                + videoDurationMillis + " adjustedVideoDurationMillis = " + adjustedVideoDurationMillis
                + " currentTimeMillis = " + currentTimeMillis);
    }

    /**
     * Binds views, starts loading any existing cover as a placeholder, and sizes the thumbnail
     * strip and the overlay from the screen width and the video's aspect ratio. It must run after
     * initVideoData.
     */
    public final void initViews() {
        notchContainer = findViewById(ViewIds.notchContainer);

        cancelButton = findViewById(ViewIds.cancelButton);
        saveButton = findViewById(ViewIds.saveButton);
        titleView = findViewById(ViewIds.titleText);
        tipView = findViewById(ViewIds.tipText);

        surfaceView = findViewById(ViewIds.surfaceView);
        initialFrameView = findViewById(ViewIds.initialFrameImage);
        thumbnailRecyclerView = findViewById(ViewIds.thumbnailList);
        overlayPreviewView = findViewById(ViewIds.overlayPreview);

        cancelButton.setText(ResourceUtils.getString(StringRes.cancel));
        saveButton.setText(ResourceUtils.getString(StringRes.save));
        titleView.setText(ResourceUtils.getString(StringRes.chooseCoverTitle));
        tipView.setText(ResourceUtils.getString(StringRes.chooseCoverTip));

        cancelButton.setOnClickListener(this::onCancelClick);
        saveButton.setOnClickListener(this::onSaveClick);

        if (frameCount <= 0) {
            frameCount = NUMBER_THUMBNAIL_FRAME;
        }
        // An existing compressed cover is shown as a placeholder until the first real frame
        // arrives, at which point CoverFrameCallback hides initialFrameView.
        if (!TextUtils.isEmpty(compressedCoverLocalPath)) {
            boolean isCoverExisted = new File(compressedCoverLocalPath).exists();
            Logger.info(TAG, "input compressedCoverLocalPath is not empty, try to load initial frame if cover exists"
                    + ", isCoverExisted = " + isCoverExisted);
            if (isCoverExisted) {
                InitialFrameLoader initialFrameLoader =
                        new InitialFrameLoader(this, compressedCoverLocalPath);
                initialFrameLoader.load();
            }
        } else {
            Logger.info(TAG, "input compressedCoverLocalPath is empty"
                    + ", compressedCoverLocalPath = " + compressedCoverLocalPath);
        }

        int horizontalMargin = DisplayUtils.dpToPx(this, TNUMBNAIL_HORIZONTAL_MARGIN_DP);
        // Example at density 3: the margin is 78 px, so a 1080 px screen gives (1080 - 156) / 11 =
        // 84 px per thumbnail, with integer division dropping any remainder.
        int thumbnailViewWidth = (DisplayUtils.getScreenWidth(this) - horizontalMargin * 2) / frameCount;
        int thumbnailViewHeight = DisplayUtils.dpToPx(this, 43);
        thumbnailBitmapHeight = DisplayUtils.dpToPx(this, 38);
        // Keeps the video's aspect ratio at a fixed bitmap height: 720x1280 video with a 114 px
        // height gives 720 * 114 / 1280 = 64 px wide after truncation.
        thumbnailBitmapWidth = (videoWidth * thumbnailBitmapHeight) / videoHeight;
        // Starting handle position as a fraction in 0..1: 3,000 ms on a 9,880 ms adjusted duration
        // gives about 0.304. A zero duration gives 0 and avoids dividing by zero.
        float defaultDragPercentage =
                adjustedVideoDurationMillis > 0 ? Math.max(0, Math.min(currentTimeMillis * 1.0f / adjustedVideoDurationMillis, 1))
                        : 0;

        Logger.info(TAG, "initViews: thumbnailViewWidth = " + thumbnailViewWidth + " thumbnailViewHeight = " + thumbnailViewHeight
                + " thumbnailBitmapWidth = " + thumbnailBitmapWidth + " thumbnailBitmapHeight = " + thumbnailBitmapHeight
                + " frameCount = " + frameCount + " defaultDragPercentage = " + defaultDragPercentage);

        thumbnailAdapter = new CoverThumbnailAdapter(this, frameCount, thumbnailViewWidth);

        thumbnailRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        thumbnailRecyclerView.setAdapter(thumbnailAdapter);

        // The overlay gets the same view width, height and count as the adapter so its drag
        // progress lines up with the thumbnails.
        overlayPreviewView.setThumbnailWidth(thumbnailViewWidth);
        overlayPreviewView.setThumbnailHeight(thumbnailViewHeight);
        overlayPreviewView.setThumbnailCount(frameCount);
        overlayPreviewView.setDefaultDragPercentage(defaultDragPercentage);
        overlayPreviewView.setOnDragListener(dragListener);
    }

    /**
     * Reports the cancel once, then closes without calling the cover callback.
     */
    private void onCancelClick(View cancelButton) {
        Logger.info(TAG, "click cancel");
        if (!cancelReported) {
            TrackReporter.getInstance().reportCoverAction(getBusinessId(), "add_caption_preview_page", prePage, jobId, "cancel", currentTimeMillis);
        }
        cancelReported = true;
        finish();
    }

    private void onSaveClick(View saveButton) {
        Logger.info(TAG, "click save: currentChosenCover != null? " + (currentChosenCover != null)
                + " coverWidth = " + (currentChosenCover == null ? "null" : currentChosenCover.getWidth())
                + " coverHeight = " + (currentChosenCover == null ? "null" : currentChosenCover.getHeight())
                + " isRecycled = " + (currentChosenCover != null && currentChosenCover.isRecycled())
                + " currentTimeMillis = " + currentTimeMillis
                + " callback != null? " + (callback != null)
                + " hasSavedCover = " + hasSavedCover);
        // The callback runs only when a frame has been delivered, a callback exists, and this is
        // the first save tap.
        if (currentChosenCover != null && currentTimeMillis >= 0 && callback != null && !hasSavedCover) {
            TrackReporter.getInstance().reportCoverAction(getBusinessId(), "add_caption_preview_page", prePage, jobId, "save", currentTimeMillis);

            Logger.info(TAG, "before call mediaDidChooseCover, currentTimeMillis = " + currentTimeMillis);
            // The chosen bitmap goes to the callback before any file is written;
            // mediaDidCompressCover follows later from CoverSaveTask.
            callback.mediaDidChooseCover(currentTimeMillis, currentChosenCover);

            if (!TextUtils.isEmpty(compressedCoverLocalPath)) {
                Logger.info(TAG, "before start compress cover task"
                        + ", jobId = " + jobId
                        + " originalCoverPath = " + originalCoverPath
                        + " targetCompressPath = " + compressedCoverLocalPath);
                // Uses the application context so the task does not hold this activity, which
                // finishes right after.
                CoverSaveTask coverCompressTask =
                        new CoverSaveTask(this.getApplicationContext(), this.currentChosenCover,
                                originalCoverPath, compressedCoverLocalPath, jobId, callback);
                coverCompressTask.start();
            } else {
                Logger.info(TAG, "cannot compress cover, compressedCoverLocalPath = " + compressedCoverLocalPath);
            }
        }

        // Set even when the conditions above failed, so any later save tap can never notify the
        // callback.
        hasSavedCover = true;
        // Ends the duration tracking started in initData; only the save path ends it.
        TrackDurationTracker.getInstance().end(jobId, "add_caption_preview_page", prePage);

        finish();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current pick so initData can restore it on recreation.
        outState.putLong(SAVE_STATE_CURRENT_TIME_MEDIA_CHOOSE_COVER, currentTimeMillis);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, so the report below is sent after the back handling has
        // been started.
        super.onBackPressed();
        if (!backReported) {
            TrackReporter.getInstance().reportCoverAction(getBusinessId(), "add_caption_preview_page", prePage, jobId, "cancel", currentTimeMillis);
        }
        backReported = true;
    }

    @Override
    public boolean releaseResources(boolean ignoreAction) {
        if (coverProcessor != null) {
            coverProcessor.cancel();
        }
        return true;
    }

    @Override
    public void onNotchInfoReady(NotchInfo notchProperty) {
        Logger.info(TAG, "onNotchPropertyCallback: notchProperty != null? " + (notchProperty != null));

        if (notchProperty != null) {
            // Only notchContainer is shifted; its top margin becomes the value NotchAdaptUtil
            // computes for this notch.
            ViewHelper.setMarginTop(NotchAdaptUtil.getAdaptRegion(this, notchProperty).getMarginTop(), notchContainer);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Logger.info(TAG, "onWindowFocusChanged hasFocus = " + hasFocus);
        if (hasFocus) {
            // Refreshing on every focus gain re-applies the notch margin, for example after
            // returning from another window.
            NotchManager.getInstance().requestNotchInfo(this, this);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Receives thumbnails from CoverProcessor and puts them in the adapter; after the activity is
     * gone, results are only logged.
     */
    public static class ThumbnailLoadListener implements CoverProcessor.ThumbnailCallback {
        public final WeakReference<SSZMediaChooseCoverActivity> activityRef;

        public ThumbnailLoadListener(SSZMediaChooseCoverActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onKeyframeLoaded(Bitmap frame, int index, long frameTimeMillis) {
            SSZMediaChooseCoverActivity activity = activityRef.get();
            Logger.info(TAG, "OnThumbnailLoadListener: onKeyframeLoad: bitmap = "
                    + (frame == null ? "null" : frame.getWidth() + "x" + frame.getHeight())
                    + " index = " + index + " keyframeTimeMillis = " + frameTimeMillis
                    + " activity != null? " + (activity != null)
                    + " adapter != null? " + (activity != null && activity.thumbnailAdapter != null));
            if (activity != null && activity.overlayPreviewView != null
                    && activity.thumbnailAdapter != null) {
                // The first thumbnail makes the overlay visible and goes through setFirstFrame;
                // later indexes are placed at their position.
                if (index == 0) {
                    activity.overlayPreviewView.setVisibility(View.VISIBLE);
                    activity.thumbnailAdapter.setFirstFrame(frame);
                } else {
                    activity.thumbnailAdapter.setFrameAt(index, frame);
                }
            }
        }

        @Override
        public void onComplete() {
            Logger.info(TAG, "OnThumbnailLoadListener: onComplete");
        }

        @Override
        public void onError(Throwable throwable) {
            Logger.info(TAG, "OnThumbnailLoadListener: onError: " + throwable);
        }
    }

    /**
     * Writes the chosen cover bitmap to the target path, then tells the callback using the
     * original, un-normalized path.
     */
    public static final class CoverSaveTask {

        public final Context context;

        public final Bitmap bitmap;

        public final String originalCoverPath;

        public final String targetCoverPath;

        public final String jobId;

        public final CoverCallback callback;

        public CoverSaveTask(Context context, Bitmap bitmap, String originalCoverPath, String targetCoverPath,
                      String jobId, CoverCallback callback) {
            this.context = context;
            this.bitmap = bitmap;
            this.originalCoverPath = originalCoverPath;
            this.targetCoverPath = targetCoverPath;
            this.jobId = jobId;
            this.callback = callback;
        }

        public void start() {
            // Any file at the target path is deleted before saving; MediaFileSaver.saveCover's
            // boolean result becomes the task result.
            Task.callInBackground(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    Logger.info(TAG, "start compress task"
                            + ": thread = " + Thread.currentThread().getName());

                    long startTimeMillis = System.currentTimeMillis();

                    File file = new File(targetCoverPath);
                    if (file.exists()) {
                        boolean deleteResult = file.delete();
                        Logger.info(TAG, "original file exists, delete, deleteResult = " + deleteResult);
                    }

                    boolean saveResult = MediaFileSaver.saveCover(context, bitmap, targetCoverPath, jobId);

                    Logger.info(TAG, "finish saving cover to file, saveResult = " + saveResult
                            + " costTime = " + (System.currentTimeMillis() - startTimeMillis));
                    return saveResult;
                }
            }).continueWith(new Continuation<Boolean, Void>() {
                @Override
                public Void then(Task<Boolean> task) {
                    Logger.info(TAG, "before call mediaDidCompressCover"
                            + ": taskResult = " + (task == null ? "null task" : task.getResult())
                            + " error = " + (task == null ? "null task" : task.getError())
                            + " thread = " + Thread.currentThread().getName()
                            + " originalCoverPath = " + originalCoverPath
                            + " targetSaveCoverPath = " + targetCoverPath
                            + " callback != null? " + (callback != null));

                    // Only logs whether the original cover file exists and its length; the
                    // callback below is called either way.
                    if (!TextUtils.isEmpty(originalCoverPath)) {
                        File coverFile = new File(originalCoverPath);
                        Logger.info(TAG, "coverFile.exists() : " + coverFile.exists() + " ,coverFile.length() : " + coverFile.length() );
                    }

                    if (callback != null) {
                        // Called whatever the save result, with the path as first supplied rather
                        // than the normalized target path.
                        callback.mediaDidCompressCover(originalCoverPath);
                    }
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Decodes an existing cover file and shows it in initialFrameView while the activity is still
     * around.
     */
    public static final class InitialFrameLoader {
        public final WeakReference<SSZMediaChooseCoverActivity> activityRef;
        public final String coverPath;

        public InitialFrameLoader(SSZMediaChooseCoverActivity activity, String coverPath) {
            activityRef = new WeakReference<>(activity);
            this.coverPath = coverPath;
        }

        public void load() {
            Task.callInBackground(new Callable<Bitmap>() {
                @Override
                public Bitmap call() {
                    Logger.info(TAG, "start load initial frame task"
                            + ": thread = " + Thread.currentThread().getName());
                    // BitmapFactory.decodeFile returns null when the file cannot be decoded, and
                    // the continuation below then shows nothing.
                    return BitmapFactory.decodeFile(coverPath);
                }
            }).continueWith(new Continuation<Bitmap, Void>() {
                @Override
                public Void then(Task<Bitmap> task) {
                    Bitmap initialBitmap = task.getResult();
                    SSZMediaChooseCoverActivity activity = activityRef.get();
                    // The view must still be visible; once CoverFrameCallback has hidden it for a
                    // real frame, a late decode does not replace that frame.
                    if (initialBitmap != null && activity != null && activity.initialFrameView != null
                            && activity.initialFrameView.getVisibility() == View.VISIBLE) {
                        Logger.info(TAG, "finish loading initial frame, show it");
                        activity.initialFrameView.setImageBitmap(initialBitmap);
                    } else {
                        Logger.info(TAG, "finish loading initial frame, but no need to show it"
                                + ", initialBitmap != null? " + (initialBitmap != null)
                                + " activity != null? " + (activity != null)
                                + " ivInitialFrame visibility = "
                                + (activity == null || activity.initialFrameView == null ? "null view" : activity.initialFrameView.getVisibility()));
                    }
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Delivers frames requested through CoverProcessor.loadFrameAt and makes each one the current
     * choice.
     */
    public static final class CoverFrameCallback implements CoverProcessor.FrameCallback {
        public final WeakReference<SSZMediaChooseCoverActivity> activityRef;

        public CoverFrameCallback(SSZMediaChooseCoverActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onFrameLoaded(Bitmap frame, long frameTimeMillis) {
            SSZMediaChooseCoverActivity activity = activityRef.get();
            if (activity != null && activity.overlayPreviewView != null) {
                // The first real frame hides the placeholder and clears its bitmap; later frames
                // skip this because the view is already GONE.
                if (activity.initialFrameView != null && activity.initialFrameView.getVisibility() != View.GONE) {
                    activity.initialFrameView.setVisibility(View.GONE);
                    activity.initialFrameView.setImageBitmap(null);
                }
                activity.overlayPreviewView.setCurrentFrameBitmap(frame);
                // The last delivered frame wins, so after several quick seeks the choice is
                // whichever frame arrived most recently.
                activity.currentChosenCover = frame;
                // A negative frame time is stored as 0, keeping currentTimeMillis at or above zero
                // for the save check.
                activity.currentTimeMillis = frameTimeMillis < 0 ? 0 : frameTimeMillis;
            }
        }
    }

    /**
     * Returns 0 when no business id can be extracted from jobId or when it is not an integer; the
     * parse error is logged, not thrown.
     */
    public final int getBusinessId() {
        int businessId = 0;
        try {
            String businessIdString = JobIdUtils.getBusinessId(jobId);
            if (!TextUtils.isEmpty(businessIdString)) {
                businessId = Integer.parseInt(businessIdString);
            }
        } catch (Exception e) {
            Logger.error(TAG, "fail to parse business id", e);
        }
        return businessId;
    }
}
