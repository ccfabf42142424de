package com.dalveren.sz.mediasdk.editpage.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dalveren.sz.mediasdk.SSZMediaManager;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.editpage.SSZMultipleEditActivity;
import com.dalveren.sz.mediasdk.editpage.panel.music.SSZMusicPanelView;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** On the edit page the menu's music bar opens the music panel. */
@RunWith(RobolectricTestRunner.class)
public class SSZEditPanelContainerViewTest {

    @Test
    public void musicBarOpensTheMusicPanel() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        SSZMediaGlobalConfig config = new SSZMediaGlobalConfig();
        config.getGeneralConfig().setBusinessId("shop");
        config.getEditConfig().setPostButtonTxt("Post");
        config.getEditConfig().setMenuArrays(new int[] {6, 7});
        SSZMediaManager.getInstance().createMediaJob(config);
        ArrayList<SSZLocalMedia> picked = new ArrayList<>();
        picked.add(new SSZLocalMedia(image.getPath(), 0, "image/jpeg", "image/jpeg", 720, 1280));
        Activity album = Robolectric.buildActivity(Activity.class).setup().get();
        SSZMultipleEditActivity.Launcher.startFromAlbum(album, picked, config, null, "SSZNewMediaFragment");
        SSZMultipleEditActivity page = Robolectric.buildActivity(SSZMultipleEditActivity.class,
                shadowOf(album).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        page.findViewById(ViewIds.ll_music_menu).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        SSZMusicPanelView panel = find(page.getWindow().getDecorView());
        assertNotNull(panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    private static SSZMusicPanelView find(View view) {
        if (view instanceof SSZMusicPanelView) return (SSZMusicPanelView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            SSZMusicPanelView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
