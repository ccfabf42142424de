package com.dalveren.sz.mediasdk.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalveren.sz.library.mediabridge.bridge.MediaSelectBridge;
import com.dalveren.sz.library.mediabridge.bridge.entity.MediaSelectRequest;
import com.dalveren.sz.mediasdk.MediaTestServer;
import com.dalveren.sz.mediasdk.R;
import com.dalveren.sz.mediasdk.ui.activity.SSZMediaActivity;
import com.dalveren.sz.mediasdk.ui.fragment.SSZMediaTakeFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The music chooser as the camera page starts it shows that music cannot be loaded when the server answers an error code. */
@RunWith(RobolectricTestRunner.class)
public class SSZMusicChooseActivityTest {

    @BeforeClass
    public static void serve() throws Exception {
        MediaTestServer.start();
        MediaTestServer.replies.put("/mediasdk/api/v1/music/list", "{\"code\":500,\"msg\":\"busy\"}");
    }

    @AfterClass
    public static void stop() {
        MediaTestServer.stop();
    }

    @Test
    public void chooserFromTheCameraPageShowsTheLoadFailure() throws Exception {
        MediaTestServer.awaitSdk();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new MediaSelectBridge(host).handleRequest(new MediaSelectRequest(0, "shop", 0, 3, 3, 60, 0));
        shadowOf(Looper.getMainLooper()).idle();
        SSZMediaActivity page = Robolectric.buildActivity(SSZMediaActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        SSZMediaTakeFragment camera = (SSZMediaTakeFragment) page.cameraPage;
        // The camera page's music tool (onToolClick case 3) starts the chooser this way.
        SSZMusicChooseActivity.start(camera, camera.globalConfig, null, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(SSZMusicChooseActivity.class.getName(), started.getComponent().getClassName());

        SSZMusicChooseActivity chooser = Robolectric.buildActivity(SSZMusicChooseActivity.class, started).setup().get();
        String failed = chooser.getString(R.string.media_sdk_music_list_failed);
        MediaTestServer.await(() -> findText(chooser.getWindow().getDecorView(), failed) != null);
        TextView hint = findText(chooser.getWindow().getDecorView(), failed);
        assertNotNull(hint);
        assertTrue(MediaTestServer.requests.stream().anyMatch(r -> r.startsWith("/mediasdk/api/v1/music/list")));
        assertTrue(hint.isShown());
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
