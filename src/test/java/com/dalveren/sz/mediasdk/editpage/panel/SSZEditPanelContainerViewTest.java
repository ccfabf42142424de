package com.dalveren.sz.mediasdk.editpage.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dalveren.sz.mediasdk.MediaTestServer;
import com.dalveren.sz.mediasdk.SSZMediaManager;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.editpage.SSZMultipleEditActivity;
import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.editpage.panel.music.SSZMusicLibView;
import com.dalveren.sz.mediasdk.editpage.panel.music.SSZMusicPanelView;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * On the edit page the menu's music bar opens the music panel; its library lists the server's
 * music (a server on this machine) and a tapped piece is downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class SSZEditPanelContainerViewTest {
    private static String server;

    @BeforeClass
    public static void serve() throws Exception {
        server = MediaTestServer.start();
        MediaTestServer.replies.put("/mediasdk/api/v1/music/list", "{\"code\":0,\"data\":{\"list\":["
                + "{\"musicId\":\"m1\",\"title\":\"Morning\",\"url\":\"" + server + "/m1.mp3\",\"duration\":3000},"
                + "{\"musicId\":\"m2\",\"title\":\"Evening\",\"url\":\"" + server + "/m2.mp3\",\"duration\":4000}]}}");
        MediaTestServer.replies.put("/m2.mp3", "ID3 music");
    }

    @AfterClass
    public static void stop() {
        MediaTestServer.stop();
    }

    @Test
    public void musicBarOpensTheLibraryAndATapDownloads() throws Exception {
        MediaTestServer.awaitSdk();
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

        SSZMusicPanelView panel = find(page.getWindow().getDecorView(), SSZMusicPanelView.class);
        assertNotNull(panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        SSZMusicLibView library = find(panel, SSZMusicLibView.class);
        RecyclerView list = library.findViewById(ViewIds.rv_music);
        MediaTestServer.await(() -> list.getAdapter().getItemCount() == 3);
        // The title row, then the server's two pieces.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Evening", library.getViewModel().getMusicLibDataSource().get(2).title);
        assertNotEquals(View.VISIBLE, library.findViewById(ViewIds.v_loading_failed).getVisibility());

        list.findViewHolderForAdapterPosition(2).itemView.findViewById(ViewIds.cl_content).performClick();
        MusicInfo piece = library.getViewModel().getMusicLibDataSource().get(2);
        MediaTestServer.await(() -> piece.musicPath != null && new File(piece.musicPath).isFile());
        assertTrue(MediaTestServer.requests.contains("/m2.mp3"));
        assertTrue(new File(piece.musicPath).isFile());
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
