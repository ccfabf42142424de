/*
 * Hosts a swipeable pager of images and videos for React and reports what the user does as React
 * events tagged with this view's id. An inner adapter reads the shared media list. Images go
 * through Picasso into targets that hold the page weakly. Videos are tagged so they can be found
 * later to release or save their playback state. The selected position and video state are saved
 * to a Bundle and restored. saveImage stores the image the user last long-pressed, doing the
 * encode and write on an IO thread.
 */
package com.dalveren.app.react.view.mediabrowserview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.android.uikit.image.browser.GImageBrowserView;
import com.ixtefen.android.uikit.image.helper.BrowserPager;
import com.ixtefen.android.uikit.image.touch.TouchImageView;
import com.dalveren.app.AppStrings;
import com.dalveren.app.helper.HashUtil;
import com.dalveren.app.manager.ImageProcessor;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.app.manager.image.ImageConverter;
import com.dalveren.app.react.view.mediabrowserview.event.EndReachEvent;
import com.dalveren.app.react.view.mediabrowserview.event.ImageChangeEvent;
import com.dalveren.app.react.view.mediabrowserview.event.ImageClickEvent;
import com.dalveren.app.react.view.mediabrowserview.event.ImageLongClickEvent;
import com.dalveren.app.react.view.mediabrowserview.event.SaveImageFailureEvent;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.app.ui.image.MediaBrowserAdapter;
import com.dalveren.app.ui.image.MediaData;
import com.dalveren.app.ui.image.tracking.ImageTracker;
import com.dalveren.app.ui.video.VideoViewerView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressLint("ViewConstructor")
public class MediaBrowserView extends FrameLayout {
    private static final String TAG = "MediaBrowserView";

    private final GImageBrowserView mBrowser;
    private List<MediaData> mMediaList;

    private final EventDispatcher mEventDispatcher;
    /**
     * This is null when the current activity isn't a BaseActivity, so the video tracking callbacks
     * check for null before using it.
     */
    private final ImageTracker mTrackingSession;
    /**
     * Set only by a long tap, so saveImage called before any long tap finds null and reports
     * failure.
     */
    private WeakReference<ImageView> currentImage = new WeakReference<>(null);

    /**
     * Holds restored video state until the next video page is bound, then is cleared.
     */
    private Parcelable mVideoState; // state of the video

    /**
     * A pending start position, or -1 once it has been applied to a list long enough to hold it.
     */
    private int mStartIndex = 0;

    public MediaBrowserView(ThemedReactContext context) {
        super(context);

        mBrowser = new GImageBrowserView(context);
        addView(mBrowser, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mMediaList = new ArrayList<>();

        Activity activity = context.getCurrentActivity();
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            PageTracker pageTracker = new PageTracker(baseActivity.getPageId(), baseActivity.getScreenName());
            mTrackingSession = new ImageTracker(pageTracker);
        } else {
            mTrackingSession = null;
        }
        // Every event is sent through this dispatcher with getId() as its target, so the React
        // side must have given this view an id.
        mEventDispatcher = context.getNativeModule(UIManagerModule.class).getEventDispatcher();

        mBrowser.setBackgroundColor(Color.BLACK);
        mBrowser.setAdapter(new ImageBrowserHost());
        mBrowser.refresh();
        mBrowser.setPageChangeListener(new GImageBrowserView.PageChangeCallback() {
            @Override
            public void onPageChange(int oldPos, int newPos) {
                // fire the page change event
                mEventDispatcher.dispatchEvent(new ImageChangeEvent(
                        getId(), newPos));

                // End is reached when the last index is shown; with 5 items that is position 4. An
                // empty list gives -1, which no page position matches.
                if (newPos == mMediaList.size() - 1) {
                    mEventDispatcher.dispatchEvent(new EndReachEvent(getId()));
                }
            }
        });
    }

    private VideoViewerView findVideoView() {
        // This assumes the browser's first child is its pager. The lookup finds the page tagged in
        // onBindVideo and returns null when no video page is attached.
        BrowserPager pager = (BrowserPager) mBrowser.getChildAt(0);
        View view = pager.findViewWithTag("video_view");
        if (view != null) {
            return (VideoViewerView) view;
        }

        return null;
    }

    /**
     * Releases the player of the attached video page, if there is one.
     */
    public void onDestroy() {
        VideoViewerView currentVideoView = findVideoView();
        if (currentVideoView != null) {
            currentVideoView.release();
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The Bundle uses the same keys that onSaveInstanceState writes. The wrapped parent state
        // is unwrapped, because the parent class should only be given its own state. A state that
        // isn't a Bundle is passed through unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            Parcelable parcelable = bundle.getParcelable("super");
            mBrowser.setSelectedIndex(bundle.getInt("pos"));

            // This isn't applied here; onBindVideo applies it when the video page is next bound.
            mVideoState = bundle.getParcelable("video");
            state = parcelable;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // "pos", "video" and "super" must match the keys read in onRestoreInstanceState.
        bundle.putInt("pos", mBrowser.getSelectedIndex());

        VideoViewerView videoView = findVideoView();
        if (videoView != null) {
            bundle.putParcelable("video", videoView.onSaveInstanceState());
        }

        bundle.putParcelable("super", super.onSaveInstanceState());
        return bundle;
    }

    public void saveImage() {
        ImageView imageView = currentImage.get();

        // The check runs on the calling thread before any background work. A cleared weak
        // reference and an empty image both take the same failure path.
        if (imageView == null || imageView.getDrawable() == null) {
            ToastManager.getInstance().showResource(AppStrings.saveImageFailed);
            mEventDispatcher.dispatchEvent(new SaveImageFailureEvent(getId()));
            return;
        }

        Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The Bitmap is built and written on the IO scheduler.
                Bitmap bitmap = ImageConverter.getInstance().toBitmap(imageView.getDrawable());
                // The name comes from an MD5 of the compressed bytes behind a fixed prefix, so
                // saving the same image twice gives the same file name.
                String name = "Shopee_" + HashUtil.md5Hex(ImageProcessor.getInstance().compress(bitmap, 80)) + ".jpg";
                // A non-null result from saveBitmap counts as success.
                return ImageProcessor.getInstance().saveBitmap(bitmap, name) != null;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Boolean value) {
                        if (value) {
                            ToastManager.getInstance().showMessage(ResourceUtils.getString(AppStrings.imageSaved));
                        } else {
                            ToastManager.getInstance().showResource(AppStrings.saveImageFailed);
                            mEventDispatcher.dispatchEvent(new SaveImageFailureEvent(getId()));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastManager.getInstance().showResource(AppStrings.saveImageFailed);
                        mEventDispatcher.dispatchEvent(new SaveImageFailureEvent(getId()));
                    }
                });
    }

    /**
     * Measures at the view's current width and height with EXACTLY specs, then lays out at the
     * current bounds. Pages bound or bitmaps set after the last layout pass get sized and placed
     * this way. Posting it lets it run after the current bind or callback has returned.
     */
    private final Runnable measureAndLayout = new Runnable() {
        @Override
        public void run() {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };

    /**
     * The adapter reads mMediaList directly, so refresh must come after the field is replaced.
     */
    public void setMediaSources(List<MediaData> list) {
        this.mMediaList = list;
        mBrowser.refresh();

        // Start index 3 with a 10-item list selects item 3 and sets the field to -1, so later list
        // updates don't jump back. With a 2-item list the index stays pending.
        if (mStartIndex >= 0 && mStartIndex < mMediaList.size()) {
            mBrowser.setSelectedIndex(mStartIndex);   // settings startIndex having  higher priority
            mStartIndex = -1;
        }
    }

    /**
     * This selects right away and also keeps the index pending, because the list may not be loaded
     * yet when this is set.
     */
    public void setStartIndex(int startIndex) {
        mStartIndex = startIndex;
        mBrowser.setSelectedIndex(startIndex);

    }

    public class ImageBrowserHost extends MediaBrowserAdapter {

        private ImageBrowserHost() {
        }

        @Override
        public List<MediaData> getDataSource() {
            return mMediaList;
        }

        @Override
        public View getOverlayView(Context arg0, MediaData arg1, int arg2) {
            return null;
        }

        @Override

        public void onViewDestroy(View view, View arg1, int position) {
            super.onViewDestroy(view, arg1, position);

            // Image pages carry the ImageTarget set in onBindImage as their tag. Cancelling it
            // stops a late load from being delivered into a destroyed page.
            if (!mMediaList.get(position).isVideo()) {
                Target target = (Target) view.getTag();
                if (target != null) {
                    Picasso.with(getContext()).cancelRequest(target);
                }
                view.setTag("");
            }
        }

        @Override
        public void onBindImage(final TouchImageView image, String url, int position) {
            ImageTarget t = new ImageTarget(image);
            // Picasso holds targets only weakly, so the tag keeps this target reachable until the
            // load ends.
            image.setTag(t);

            image.showProgress();

            // The bound is 1.5 times the screen width by the screen height; on a 1080x1920 screen
            // that is 1620x1920. centerInside keeps the aspect ratio within it, and onlyScaleDown
            // never enlarges.
            int width = (int) (1.5 * ResourceUtils.getScreenWidth());
            int height = ResourceUtils.getScreenHeight();

            RequestCreator requestCreator = Picasso.with(getContext()).load(url);
            requestCreator.resize(width, height);
            requestCreator.centerInside();
            requestCreator.onlyScaleDown();
            // These full-screen bitmaps are neither read from nor stored in Picasso's memory
            // cache.
            requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
            requestCreator.into(t);

            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEventDispatcher.dispatchEvent(new ImageClickEvent(
                            getId()));
                }
            });
            image.setImageOnTapListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEventDispatcher.dispatchEvent(new ImageClickEvent(
                            getId()));
                }
            });
            image.setImageOnLongTapListener((new OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The long-pressed page's inner image becomes the one saveImage will store.
                    // Returning false leaves the long tap unconsumed.
                    currentImage = new WeakReference<>(image.getActualImageView());
                    mEventDispatcher.dispatchEvent(new ImageLongClickEvent(
                            getId()));
                    return false;
                }
            }));

            post(measureAndLayout);
        }

        @Override
        public void onBindVideo(final VideoViewerView view, final MediaData dataItem, int position) {
            // This tag is what findVideoView searches for.
            view.setTag("video_view");
            view.setVideoPath(dataItem.getPath(), false);

            // Restored state is used once and then cleared, so only the first video page bound
            // after a restore gets it.
            if (mVideoState != null) {
                view.onRestoreInstanceState(mVideoState);
                mVideoState = null;
            }

            view.setVideoStateListener(new VideoViewerView.VideoStateListener() {
                @Override
                public void onVideoReplayed() {
                }

                @Override
                public void onVideoPlaybackEnded() {
                }

                @Override
                public void onResumed() {
                }

                @Override
                public void onPaused(long playpos, long duration) {
                    if (mTrackingSession != null) {
                        mTrackingSession.trackVideoPaused(dataItem, playpos, duration);
                    }
                }

                @Override
                public void onProgressAdjusted() {
                    if (mTrackingSession != null) {
                        mTrackingSession.trackProgressAdjusted(dataItem);
                    }
                }
            });


            post(measureAndLayout);
        }

    }

    /**
     * Delivers a loaded bitmap to its page only while that page is still reachable. Failure and
     * the load-start callback do nothing.
     */
    public class ImageTarget implements Target {

        private final WeakReference<TouchImageView> imageRef;

        public ImageTarget(TouchImageView image) {
            imageRef = new WeakReference<>(image);
        }

        @Override
        public void onBitmapFailed(Drawable arg0) {
        }

        @Override
        public void onBitmapLoaded(Bitmap image, Picasso.LoadedFrom arg1) {
            TouchImageView img = imageRef.get();
            if (img != null) {
                // The view is laid out again because the new bitmap can change the page's content
                // size.
                img.setImageBitmap(image);
                post(measureAndLayout);
            }
        }

        @Override
        public void onPrepareLoad(Drawable arg0) {
        }
    }
}
