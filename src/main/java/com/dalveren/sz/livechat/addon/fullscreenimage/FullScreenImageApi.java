/*
 * Contract for showing images full screen from parsed parameters and for receiving the activity
 * results that the bridge passes on.
 */
package com.dalveren.sz.livechat.addon.fullscreenimage;

import android.app.Activity;
import android.content.Intent;

import com.dalveren.sz.livechat.addon.fullscreenimage.proto.FullScreenImageParams;

public interface FullScreenImageApi {
    void show(FullScreenImageParams params);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
