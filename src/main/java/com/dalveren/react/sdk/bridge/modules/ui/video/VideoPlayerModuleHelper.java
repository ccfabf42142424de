package com.dalveren.react.sdk.bridge.modules.ui.video;

import android.app.Activity;

import com.dalveren.navigator.JsonModel;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper;
import com.dalveren.react.sdk.bridge.protocol.DataResponse;
import com.dalveren.react.sdk.bridge.protocol.OpenYouTubeVideoRequest;

/**
 * Plays YouTube videos for VideoPlayerModule; the app gives the player.
 */
public abstract class VideoPlayerModuleHelper extends ReactBaseModuleHelper {

    public abstract void openYoutubeVideo(Activity activity, OpenYouTubeVideoRequest request,
                                          PromiseResolver<DataResponse<JsonModel>> promise);
}
