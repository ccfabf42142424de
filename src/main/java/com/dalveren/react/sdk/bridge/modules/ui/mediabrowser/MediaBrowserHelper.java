package com.dalveren.react.sdk.bridge.modules.ui.mediabrowser;

import android.app.Activity;
import android.content.Intent;

import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper;
import com.dalveren.react.sdk.bridge.protocol.MediaBrowserData;
import com.dalveren.react.sdk.bridge.protocol.MediaBrowserResult;

/**
 * Opens the app's media browser for one page and hands back where the user left it.
 */
public abstract class MediaBrowserHelper extends ReactBaseModuleHelper {
    public abstract void startBrowsing(Activity activity, MediaBrowserData mediaBrowserData,
                                       PromiseResolver<MediaBrowserResult> promiseResolver);

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
