package com.dalveren.react.modules.videoview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

/**
 * JS view PlayerVideoView: an ExoPlayer video with props source and muted, commands play, pause
 * and seekTo(ms), and events onVideoStateChanged and onVideoPlaying.
 */
public class VideoViewManager extends SimpleViewManager<PlayerVideoView> {
    private static final int COMMAND_PLAY = 1;
    private static final int COMMAND_PAUSE = 2;
    private static final int COMMAND_SEEK_TO = 3;

    @NonNull
    @Override
    public String getName() {
        return "PlayerVideoView";
    }

    @NonNull
    @Override
    protected PlayerVideoView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new PlayerVideoView(reactContext);
    }

    @ReactProp(name = "source")
    public void setSource(PlayerVideoView view, @Nullable String url) {
        view.setSource(url);
    }

    @ReactProp(name = "muted")
    public void setMuted(PlayerVideoView view, boolean muted) {
        view.setMuted(muted);
    }

    @Override
    public void onDropViewInstance(@NonNull PlayerVideoView view) {
        super.onDropViewInstance(view);
        view.release();
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        return MapBuilder.of("play", COMMAND_PLAY, "pause", COMMAND_PAUSE, "seekTo", COMMAND_SEEK_TO);
    }

    @Override
    public void receiveCommand(@NonNull PlayerVideoView view, int commandId, @Nullable ReadableArray args) {
        if (commandId == COMMAND_PLAY) {
            view.play();
        } else if (commandId == COMMAND_PAUSE) {
            view.pause();
        } else if (commandId == COMMAND_SEEK_TO && args != null && args.size() > 0) {
            view.seekTo(args.getInt(0));
        }
    }

    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        return MapBuilder.of(
                "onVideoStateChanged", MapBuilder.of("registrationName", "onVideoStateChanged"),
                "onVideoPlaying", MapBuilder.of("registrationName", "onVideoPlaying"));
    }
}
