package com.dalveren.react.modules.videoview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The React video view sends one progress tick about every 100 ms while it plays. */
@RunWith(RobolectricTestRunner.class)
public class PlayerVideoViewTest {

    @Test
    public void stateChangesKeepOneProgressLoop() {
        Context app = RuntimeEnvironment.getApplication();
        UIManagerModule uiManager =
                new UIManagerModule(new ReactApplicationContext(app), new ArrayList<>(), 0);
        ReactApplicationContext context = new ReactApplicationContext(app) {
            @Override
            public <T extends NativeModule> T getNativeModule(Class<T> moduleClass) {
                return moduleClass.cast(uiManager);
            }
        };
        List<Integer> ticks = new ArrayList<>();
        PlayerVideoView view = new PlayerVideoView(context) {
            @Override
            public void dispatchStateEvent(
                    int duration, String state, boolean isPlaying, int currentPosition, boolean isMuted) {}

            @Override
            public void dispatchPlayingEvent(int currentPosition) {
                ticks.add(currentPosition);
            }
        };
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        view.exoPlayer = new SimpleExoPlayer.Builder(app).build();
        view.exoPlayer.setPlayWhenReady(true);

        view.onPlayerStateChanged(true, Player.STATE_BUFFERING);
        view.onPlayerStateChanged(true, Player.STATE_READY);
        view.onPlayerStateChanged(true, Player.STATE_BUFFERING);
        view.onPlayerStateChanged(true, Player.STATE_READY);
        assertEquals(4, ticks.size());

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(5, ticks.size());
        view.release();
    }
}
