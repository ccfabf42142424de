/*
 * Turns a media browsing request into the app's own media list, opens the image browser for a
 * result, and answers the request's promise with the viewer's final state. startBrowsing stores
 * the promise, converts each entry to video or image data, puts the list in the static
 * MediaListHolder and then starts the activity. onActivityResult later reads the result extras and
 * resolves the stored promise. Only one promise is held, so a second startBrowsing replaces the
 * first before it is answered.
 */
package com.dalveren.app.react.modules.ui.mediabrowser;

import android.app.Activity;
import android.content.Intent;

import com.dalveren.app.ui.image.ImageBrowserActivity_;
import com.dalveren.app.ui.image.MediaListHolder;
import com.dalveren.app.util.CollectionUtils;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.protocol.MediaBrowserData;
import com.dalveren.react.sdk.bridge.protocol.MediaBrowserResult;
import com.dalveren.react.sdk.bridge.protocol.MediaData;

import java.util.ArrayList;
import java.util.List;

public class MediaBrowserHelper extends com.dalveren.react.sdk.bridge.modules.ui.mediabrowser.MediaBrowserHelper {

    private static final String TAG = "MediaBrowserHelper";
    /**
     * Request code passed to startForResult and checked in onActivityResult to recognise the
     * browser's result.
     */
    private static final int START_MEDIA_BROWSER = 0x51;

    /**
     * Promise from the most recent startBrowsing call. It is null until the first call.
     */
    private PromiseResolver<MediaBrowserResult> mPromise;

    private void passResult(int index, boolean isPlaying, int position, boolean isMuted) {
        if (mPromise != null) {
            mPromise.resolve(MediaBrowserResult.newResult(index, isPlaying, position, isMuted));
        }
    }

    /**
     * Failure is delivered through resolve with MediaBrowserResult.newError(), not through a
     * separate reject path.
     */
    private void rejectPromise() {
        if (mPromise != null) {
            mPromise.resolve(MediaBrowserResult.newError());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results carrying other request codes are ignored and leave the stored promise
        // unanswered.
        if (requestCode == START_MEDIA_BROWSER){
            if (resultCode == Activity.RESULT_OK) {
                // Missing extras fall back to index 0, not playing, position 0 and muted true. The
                // position is read from the "curTime" extra.
                int index = data.getIntExtra("index", 0);
                boolean isPlaying = data.getBooleanExtra("isPlaying", false);
                int pos = data.getIntExtra("curTime", 0);
                boolean isMuted = data.getBooleanExtra("isMuted", true);
                passResult(index, isPlaying, pos, isMuted);
            } else {
                rejectPromise();
            }
        }
    }

    @Override
    public void startBrowsing(Activity activity, MediaBrowserData mediaBrowserData, PromiseResolver<MediaBrowserResult> promiseResolver) {
        mPromise = promiseResolver;

        // An empty list answers with the error result and never launches the browser.
        if (CollectionUtils.isEmpty(mediaBrowserData.getMediaList())) {
            rejectPromise();
            return;
        }

        List<MediaData> mediaList = new ArrayList<>();
        for (MediaBrowserData.Media media : mediaBrowserData.getMediaList()) {
            if (media.isVideo()) {
                // Tracking data is passed as its toString form, or as an empty string when absent.
                String trackingData = "";
                if(media.getTrackingData() != null){
                    trackingData = media.getTrackingData().toString();
                }
                mediaList.add(MediaData.newVideoData(
                        media.getImageUrl(),
                        media.getMediaUrl(),
                        0,
                        media.getCurrentTime(),
                        trackingData
                ));
            } else {
                mediaList.add(MediaData.newImageData(
                        media.getImageUrl()));
            }
        }

        // The image browser reads its media list from this shared holder
        MediaListHolder.mediaList = com.dalveren.app.ui.image.MediaData.newListFromSdkMediaDataList(mediaList);

        // The starting index and mute flag come from the request. The result returns through
        // onActivityResult under START_MEDIA_BROWSER.
        ImageBrowserActivity_.intent(activity)
                .index(mediaBrowserData.getCurrentIndex())
                .muted(mediaBrowserData.isMuted())
                .startForResult(START_MEDIA_BROWSER);
    }
}
