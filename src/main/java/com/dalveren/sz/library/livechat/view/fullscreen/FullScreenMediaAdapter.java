/*
 * Supplies pages to a GImageBrowserView, turning each MediaData item into a VideoViewerView or a
 * TouchImageView that a subclass binds. loadData must run before the view callbacks, because
 * getImageView, onViewDestroy and onViewHide index mediaList directly. Only getCount handles a
 * null list. Destroyed views are released or recycled, and hidden views are paused or have their
 * zoom reset.
 */
package com.dalveren.sz.library.livechat.view.fullscreen;

import android.content.Context;
import android.view.View;

import com.ixtefen.android.uikit.image.browser.GImageBrowserView;
import com.ixtefen.android.uikit.image.touch.TouchImageView;
import com.dalveren.sz.library.livechat.view.fullscreen.data.MediaData;

import java.util.List;

public abstract class FullScreenMediaAdapter implements GImageBrowserView.ItemProvider {
    public List<MediaData> mediaList;

    public FullScreenMediaAdapter() {
        super();
    }

    @Override
    public View getImageView(Context context, int i) {
        MediaData mediaData = mediaList.get(i);
        // onViewDestroy and onViewHide repeat this isVideo test to choose their cast, so an item
        // must not change type between creating and destroying its view.
        if (mediaData.isVideo()) {
            VideoViewerView videoView = new VideoViewerView(context);
            bindVideoView(videoView, mediaData, i);
            return videoView;
        } else {
            TouchImageView imageView = new TouchImageView(context);
            bindImageView(imageView, mediaData.getUrl(), i);
            return imageView;
        }
    }

    @Override
    public void loadData() {
        this.mediaList = loadMediaList();
    }

    @Override
    public int getCount() {
        return mediaList == null ? 0 : mediaList.size();
    }

    @Override
    public void onViewDestroy(View view, View view1, int i) {
        if (mediaList.get(i).isVideo()) {
            ((VideoViewerView) view).release();
        } else {
            // The bitmap is recycled first and then cleared, so the view keeps no reference to the
            // freed image.
            TouchImageView imageView = (TouchImageView) view;
            imageView.recycle();
            imageView.setImageBitmap(null);
        }
    }

    @Override
    public void onViewHide(View view, View view1, int i) {
        if (mediaList.get(i).isVideo()) {
            VideoViewerView videoView = (VideoViewerView) view;
            // Only a video that has not reached its end is paused. For example, at position 3000
            // of a 10000 ms duration it pauses, while at 10000 it is left as is.
            if (videoView.getCurrentPosition() < videoView.getDuration()) {
                videoView.pause();
            }
        } else {
            TouchImageView imageView = (TouchImageView) view;
            // Resetting zoom makes the image show unscaled when the page comes back into view.
            imageView.resetZoom();
        }
    }

    public abstract void bindImageView(TouchImageView imageView, String url, int i);

    public abstract void bindVideoView(VideoViewerView videoView, MediaData mediaData, int i);

    public abstract List<MediaData> loadMediaList();
}
