/*
 * Full-screen media browser that pages through a list of MediaData items, showing images in
 * zoomable views and videos in VideoViewerView pages with a page indicator and a close button. The
 * constructor injects dependencies and hands the list to ChatMediaPresenter; setupBrowser then
 * clamps the start index, installs ImagePagerAdapter and tells the presenter the browser is ready.
 * The adapter's callbacks keep the indicator, close button and control bar in step with the
 * visible page and report video events to the trackers. On close, the selected index and video
 * playback state go back to the activity as a result. Static Picasso RequestHandlers turn "data",
 * "video" and "videothumb" URIs into bitmaps.
 */
package com.dalveren.app.ui.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.ixtefen.android.appkit.tools.ResourceHelper;
import com.ixtefen.android.uikit.image.browser.GImageBrowserView;
import com.ixtefen.android.uikit.image.helper.BrowserPager;
import com.ixtefen.android.uikit.image.touch.TouchImageView;
import com.dalveren.app.AppStrings;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.ui.image.indicator.PageIndicatorView;
import com.dalveren.app.ui.image.tracking.ImageTracker;
import com.dalveren.app.ui.video.VideoTopBarStatusListener;
import com.dalveren.app.ui.video.VideoViewerView;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.ImageLoader;
import com.dalveren.app.util.ListUtils;
import com.dalveren.app.util.MediaTrackingCallback;
import com.dalveren.app.util.ViewHelper;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;
import com.squareup.picasso.Target;

import java.io.IOException;
import java.util.List;

public class ImageBrowserView extends FrameLayout {


    protected GImageBrowserView browserView;
    protected ImageButton closeButton;
    protected PageIndicatorView pageIndicator;

    /**
     * Set in setupBrowser when the starting item is a video; the first onBindVideo call afterwards
     * auto-plays and then clears it.
     */
    protected boolean hasVideo;

    public MediaTrackingCallback trackingHelper;
    public ChatMediaPresenter presenter;
    public ViewLifecycleObserver lifecycleHelper;
    public ImageTracker imageTracker;

    /**
     * a list of image's uri to be previewed
     */
    protected final List<MediaData> mediaList;
    /**
     * default index page to be shown
     */
    int initialIndex;
    /**
     * True = will trigger finish parent activity
     */
    boolean allowImageTap;

    /**
     * May stay null, so every use is null-checked.
     */
    protected FrameLayout controlBar;

    /**
     * Video state read back in onRestoreInstanceState, applied to the next bound video page and
     * then dropped so it is used only once.
     */
    private Parcelable videoState;
    /**
     * Mute state that starts from the constructor argument, follows the video's mute button and is
     * sent back as "isMuted".
     */
    private boolean muted;

    /*
     * In case someone else already created a dataset for this MediaBrowser, we let them
     * pass it to us at once
     */
    public static List<MediaData> preloadedMediaList;

    /**
     * Tint for the close button; 0 means no tint is applied.
     */
    int filterColor;
    /**
     * Passed to ImageLoader.loadImageRatio for each bound image.
     */
    private boolean fitImage;

    public ImageBrowserView(Context context, List<MediaData> mediaList, boolean allowImageTap,
                            int initialIndex, boolean muted, int filterColor,
                            boolean fitImage) {
        // The context must implement ComponentProvider and its component must be an
        // ImageBrowserComponent, or the cast below throws; the injection must come before
        // presenter is used, because it is what sets presenter.
        super(context);

        ((ImageBrowserComponent) ((ComponentProvider) context).getComponent()).injectImageBrowserView(this);

        // The preloaded list replaces the argument only when the argument is null or empty and the
        // preloaded list has items, for example an empty argument with a preloaded list of 4 gives
        // those 4.
        if (ListUtils.isEmpty(mediaList)
                && !ListUtils.isEmpty(preloadedMediaList)) {
            this.mediaList = preloadedMediaList;
        } else {
            this.mediaList = mediaList;
        }
        presenter.setMediaList(this.mediaList);

        /* only if allowImageTap the parent activity shall be finish() */
        this.allowImageTap = allowImageTap;
        this.initialIndex = initialIndex;
        this.muted = muted;
        this.filterColor = filterColor;
        this.fitImage = fitImage;
    }

    /**
     * Finishes the activity when there is nothing to show
     */
    private boolean finishIfEmpty() {
        // Relies on activity having been injected, because finishing happens here before any other
        // setup.
        if (ListUtils.isEmpty(mediaList)) {
            activity.finish();
            return true;
        }
        return false;
    }

    /**
     * The host activity, set by injection; it is finished and given the result when the browser
     * closes.
     */
    public Activity activity;

    public Activity getActivity() {
        return activity;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Reads back the Bundle built by onSaveInstanceState using the same keys "super", "pos"
        // and "video".
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            Parcelable superState = bundle.getParcelable("super");
            int pos = bundle.getInt("pos");
            browserView.setSelectedIndex(pos);
            videoState = bundle.getParcelable("video");

            // The parent class gets its own saved state, not the wrapping Bundle it did not
            // create.
            state = superState;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Wraps the selected page, any video view state and the parent state into one Bundle.
        Bundle bundle = new Bundle();
        int pos = browserView.getSelectedIndex();
        bundle.putInt("pos", pos);

        VideoViewerView view = getVideoView();
        if (view != null) {
            bundle.putParcelable("video", view.onSaveInstanceState());
        }

        bundle.putParcelable("super", super.onSaveInstanceState());
        return bundle;
    }

    /**
     * Assumes the browser's first child is the BrowserPager and finds the page tagged "video_view"
     * by onBindVideo; if several video pages are attached, findViewWithTag returns the first it
     * reaches.
     */
    private VideoViewerView getVideoView() {
        // fetch the child view again and find the matched tag
        BrowserPager pager = (BrowserPager) browserView.getChildAt(0);
        View view = pager.findViewWithTag("video_view");
        if (view != null) {
            return ((VideoViewerView) view);
        } else {
            return null;
        }
    }

    public void pauseVideo() {
        VideoViewerView view = getVideoView();
        if (view != null) {
            view.pause();
        }
    }

    public void startPresenter() {
        presenter.start();
    }

    /**
     * Must run after browserView, pageIndicator and closeButton are bound, since it uses them
     * directly.
     */
    public void setupBrowser() {
        if (finishIfEmpty()) {
            return;
        }

        // Wires the presenter to the view lifecycle and to this view before the adapter starts
        // binding pages.
        lifecycleHelper.attach(presenter);
        presenter.attach(this);

        // Clamps into 0..size-1: with 3 items a start of 7 gives min(7, 2) = 2, and a start of -1
        // gives max(0, -1) = 0.
        initialIndex = Math.min(initialIndex, mediaList.size() - 1);
        initialIndex = Math.max(0, initialIndex);

        browserView.setBackgroundColor(Color.BLACK);
        browserView.setAdapter(new ImagePagerAdapter());
        browserView.refresh();
        browserView.setSelectedIndex(initialIndex);

        // Only the starting item decides auto-play; videos opened later by swiping are loaded
        // without starting.
        if (!ListUtils.isEmpty(mediaList) && initialIndex >= 0 && initialIndex < mediaList.size() && mediaList.get(initialIndex).isVideo()) {
            hasVideo = true;
        }

        // The indicator is hidden when there are 0 or 1 items, because one page needs no
        // indicator.
        int indicators = ListUtils.isEmpty(mediaList) ? 0 : mediaList.size();
        pageIndicator.setIndicators(indicators);
        pageIndicator.setIndicatorSelected(initialIndex, true);
        pageIndicator.setVisibility(indicators <= 1 ? GONE : VISIBLE);

        if (filterColor != 0) {
            closeButton.setColorFilter(filterColor);
        }

        presenter.onBrowserReady();
    }

    /**
     * after browsering the images, the user will return to previous view later
     */
    protected void onCloseClicked() {
        returnResult();
    }

    /**
     * Sends back the selected index and, when a video page is attached, its playing flag, position
     * and mute state.
     */
    void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("index", browserView.getSelectedIndex());
        final VideoViewerView video = getVideoView();
        if (video != null) {
            intent.putExtra("isPlaying", video.isPlaying());
            // getCurrentPosition is divided by 1000, so 12,345 becomes 12; onBindVideo multiplies
            // the stored time by 1000 again.
            intent.putExtra("curTime", video.getCurrentPosition() / 1000);
            intent.putExtra("isMuted", muted);
        }

        if (null != mediaList && !mediaList.isEmpty()) {
            // only the first media item is tracked
            trackingHelper.trackMedia(mediaList.get(0), imageTracker::trackBrowserClosed);
        }
        // The result is set before finish so that the caller receives it.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        // Clears the shared preloaded list so a later browser does not reuse it.
        preloadedMediaList = null;
    }

    /**
     * Binds MediaData pages to image or video views and keeps the indicator and overlay controls
     * in step with paging.
     */
    class ImagePagerAdapter extends MediaBrowserAdapter implements View.OnClickListener {

        @Override
        public List<MediaData> getDataSource() {
            return mediaList;
        }

        @Override
        public View getOverlayView(Context context, MediaData media, int position) {
            return null;
        }

        @Override
        public void onBindImage(TouchImageView view,
                                   String url, int position) {
            // Only with allowImageTap does a tap on an image close the browser, through onClick.
            if (allowImageTap) {
                view.setImageOnTapListener(this);
            }
            ImageLoader.loadImageRatio(getContext(), view, url, fitImage);
            ViewHelper.setupLongClickDialog(view.getActualImageView(), getContext(),
                    getLabels()
            );
        }

        /**
         * Showing a page marks its indicator and brings back the close button and control bar,
         * which a video's hidden top bar may have hidden.
         */
        @Override
        public void onViewShow(View rootView, View pageImageView, int position) {
            super.onViewShow(rootView, pageImageView, position);
            pageIndicator.setIndicatorSelected(position, true);
            closeButton.setVisibility(View.VISIBLE);
            if (controlBar != null) {
                controlBar.setVisibility(View.VISIBLE);
            }
        }


        @Override
        public void onViewDestroy(View rootView, View pageImageView, int position) {
            super.onViewDestroy(rootView, pageImageView, position);
            // Image pages hold their Picasso Target in the root view's tag, so the pending load is
            // cancelled; video pages are skipped because their tag is the "video_view" string.
            if (!mediaList.get(position).isVideo()) {
                Target t = (Target) rootView.getTag();
                if (null != t) {
                    Picasso.with(getContext()).cancelRequest(t);
                }
                rootView.setTag("");
            }
        }

        @Override
        public void onViewHide(View rootView, View pageImageView, int position) {
            super.onViewHide(rootView, pageImageView, position);
            pageIndicator.setIndicatorSelected(position, false);
            closeButton.setVisibility(View.VISIBLE);
            if (controlBar != null) {
                controlBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onBindVideo(VideoViewerView videoView, final MediaData media, int position) {
            // getVideoView finds the video page by this tag.
            videoView.setTag("video_view");
            videoView.setTopBarStatusListener(new VideoTopBarStatusListener() {
                @Override
                public void onTopBarVisibilityChanged(boolean visible) {
                    // The close button and control bar follow the video's top bar, appearing and
                    // hiding with it.
                    if (visible) {
                        closeButton.setVisibility(View.VISIBLE);
                        if (controlBar != null)
                            controlBar.setVisibility(View.VISIBLE);
                    } else {
                        closeButton.setVisibility(View.GONE);
                        if (controlBar != null)
                            controlBar.setVisibility(View.GONE);
                    }
                }
            });
            if (hasVideo) {
                // The stored time is multiplied by 1000 to get the start position passed to
                // playVideo.
                videoView.playVideo(media.getPath(), true, (int) media.getCurTime() * 1000);
            } else {
                videoView.setVideo(media.getPath(), false);
            }
            // Restores saved playback state once, onto the first video page bound after the
            // restore.
            if (videoState != null) {
                videoView.onRestoreInstanceState(videoState);
                videoState = null;
            }
            videoView.setVideoStateListener(new VideoViewerView.VideoStateListener() {
                @Override
                public void onPaused(long current, long total) {
                    imageTracker.onVideoPaused(media, current, total);
                    trackingHelper.trackWithPosition(media, current, imageTracker::trackVideoPaused);
                }

                @Override
                public void onResumed() {
                    trackingHelper.trackMedia(media, imageTracker::trackVideoResumed);
                }

                @Override
                public void onVideoReplayed() {
                    trackingHelper.trackMedia(media, imageTracker::trackVideoReplayed);
                }

                @Override
                public void onVideoPlaybackEnded() {
                    trackingHelper.trackMedia(media, imageTracker::trackVideoEnded);
                }

                @Override
                public void onProgressAdjusted() {
                    imageTracker.onProgressAdjusted(media);

                    trackingHelper.trackMedia(media, imageTracker::trackProgressAdjusted);
                }
            });
            // Cleared after the first bind, so later video pages are set up without auto-play.
            hasVideo = false;
            videoView.setupMuteButton(true, muted, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Keeps muted in step with the button so returnResult reports the latest
                    // choice.
                    muted = isChecked;
                }
            });
        }

        @Override
        public void onClick(View view) {
            // Finishes without setResult, unlike the close button, so the caller gets no index or
            // video state.
            activity.finish();
            preloadedMediaList = null;
        }
    }

    /**
     * Long-press option labels, read once when the class loads and shared by every image page.
     */
    private static CharSequence[] cachedLabels = new CharSequence[1];

    static {
        cachedLabels[0] = ResourceHelper.getString(AppStrings.image_long_click_option);
    }

    private static CharSequence[] getLabels() {
        return cachedLabels;
    }

    /**
     * Returns the application's shared Picasso instance.
     */
    public static synchronized Picasso getPicasso(Context context) {
        // Delegates to the application, so every caller shares one Picasso instance.
        return ShopeeApplication.get().getPicassoInstance(context);
    }

    /**
     * Decodes base64 "data" URIs into bitmaps
     **/
    public static class Base64RequestHandler extends RequestHandler {

        @Override
        public boolean canHandleRequest(Request data) {
            // Handles "data" URIs; the Base64 text is the part after the first comma.
            return ("data".equals(data.uri.getScheme()));
        }

        @Override
        public Result load(Request data, int targetFlag) {
            // For "data:image/png;base64,AAAA" the split gives the header and "AAAA", and "AAAA"
            // is decoded.
            final String imageDataBytes = data.uri.toString().split(",")[1];

            final byte[] imageBytes = Base64.decode(imageDataBytes, Base64.NO_WRAP);
            final Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

            return new Result(bitmap, Picasso.LoadedFrom.MEMORY);
        }

    }

    /**
     * Makes a full-screen thumbnail from the local video file named by the path of a "video" URI.
     */
    public static class VideoFrameRequestHandler extends RequestHandler {
        private String scheme = "video";

        @Override
        public boolean canHandleRequest(Request data) {
            return scheme.equals(data.uri.getScheme());
        }

        @Override
        public Result load(Request data, int targetFlag) throws IOException {
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(data.uri.getPath(),
                    MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
            return new Result(bitmap, Picasso.LoadedFrom.DISK);
        }
    }

    /**
     * Extracts the frame at a given time from the local video named by the path of a "videothumb"
     * URI.
     */
    public static class VideoThumbRequestHandler extends RequestHandler {
        private String scheme = "videothumb";

        @Override
        public boolean canHandleRequest(Request data) {
            return scheme.equals(data.uri.getScheme());
        }

        @Override
        public Result load(Request data, int targetFlag) throws IOException {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                // The "time" query parameter is read as microseconds; a missing or non-numeric
                // value makes parseLong throw.
                long timeInMicro = Long.parseLong(data.uri.getQueryParameter("time"));
                mmr.setDataSource(data.uri.getPath());
                Bitmap bitmap = mmr.getFrameAtTime(timeInMicro);
                return new Result(bitmap, Picasso.LoadedFrom.DISK);
            } finally {
                mmr.release();
            }
        }
    }
}
