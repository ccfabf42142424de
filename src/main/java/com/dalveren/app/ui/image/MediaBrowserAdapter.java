/*
 * Adapts a list of MediaData to an image browser's item provider. It builds a VideoViewerView for
 * video entries and a zoomable TouchImageView for the rest. Subclasses supply the list and bind
 * content and overlays. loadData must run before getImageView and the show, hide and destroy
 * callbacks, since they index mData directly. Each callback dispatches on the same isVideo test,
 * so the entry at a position must keep its type while its view exists.
 */
package com.dalveren.app.ui.image;

import android.content.Context;
import android.view.View;

import com.ixtefen.android.uikit.image.browser.GImageBrowserView;
import com.ixtefen.android.uikit.image.touch.TouchImageView;
import com.dalveren.app.ui.video.VideoViewerView;
import com.dalveren.app.ui.video.VideoViewerView_;

import java.util.List;

public abstract class MediaBrowserAdapter implements GImageBrowserView.ItemProvider {
    private List<MediaData> mData;

    private static final String TAG = "VideoImageBrowserHost";

    @Override
    public int getCount() {
        // Before loadData, or when getDataSource returns null, the browser sees zero items.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public View getImageView(Context context, int position) {
        final MediaData media = mData.get(position);
        // The view type chosen here is what onViewShow, onViewHide and onViewDestroy later cast
        // the view to.
        if (media.isVideo()) {
            VideoViewerView video = VideoViewerView_.build(context);
            onBindVideo(video, media, position);
            return video;
        } else {
            TouchImageView imageView = new TouchImageView(context);
            onBindImage(imageView, media.getPath(), position);
            return imageView;
        }
    }

    @Override
    public View getOverlayView(Context context, int position) {
        // A position outside the list yields no overlay instead of an exception; with three items,
        // position 3 returns null.
        if (position >= 0 && position < mData.size()) {
            return getOverlayView(context, mData.get(position), position);
        }

        return null;
    }

    @Override
    public void loadData() {
        // Each call replaces the whole list with whatever the subclass returns.
        mData = getDataSource();
    }

    @Override
    public void onViewDestroy(View view, View overlay, int position) {
        // A video releases its player; an image clears its state and drops its bitmap reference.
        if (mData.get(position).isVideo()) {
            ((VideoViewerView) view).release();
        } else {
            TouchImageView touchImageView = (TouchImageView) view;
            touchImageView.clear();
            touchImageView.setImageBitmap(null);
        }
    }

    @Override
    public void onViewHide(View view, View overlay, int position) {
        if (mData.get(position).isVideo()) {
            VideoViewerView videoView = (VideoViewerView) view;
            // A video that has played to its end is left as is, and only one still in progress is
            // paused; an image has its zoom reset.
            if (videoView.getCurrentPosition() < videoView.getDuration()) {
                videoView.pause();
            }
        } else {
            ((TouchImageView) view).reset();
        }
    }

    public void onViewShow(View view, View overlay, int position) {
        // Only videos act on being shown; images need nothing here.
        if (mData.get(position).isVideo()) {
            VideoViewerView videoView = (VideoViewerView) view;
            videoView.startPlayback(10);
        }
    }

    /**
     * Get media data through this method
     *
     * @return list of media data
     */
    public abstract List<MediaData> getDataSource();

    /**
     * Provide image view here
     */
    public abstract void onBindImage(TouchImageView view, String path, int position);

    /**
     * Provide video view here.
     */
    public abstract void onBindVideo(VideoViewerView view, MediaData data, int position);

    /**
     * Provide an overlay view above media view.
     *
     * @param context  current context
     * @param data     media data
     * @param position adapter position
     * @return custom view to attach above media view
     */
    public abstract View getOverlayView(Context context, MediaData data, int position);

}
