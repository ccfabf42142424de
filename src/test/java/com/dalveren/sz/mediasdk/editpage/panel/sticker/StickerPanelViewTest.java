package com.dalveren.sz.mediasdk.editpage.panel.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalveren.sz.mediasdk.MediaTestServer;
import com.dalveren.sz.mediasdk.SSZMediaManager;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.editpage.SSZMultipleEditActivity;
import com.dalveren.sz.mediasdk.editpage.panel.SSZEditPanelContainerView;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;
import com.dalveren.sz.mediasdk.sticker.framwork.stickerpicker.StickerPickDialog;
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditView;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaPickBottomMenuView;
import com.dalveren.sz.mediasdk.ui.view.edit.sticker.SSZMediaStickerContainer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The edit page's sticker and text menu items: the sticker picker opens with the server's icons (a
 * server on this machine), a typed text becomes a text sticker.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerPanelViewTest {

    @BeforeClass
    public static void serve() throws Exception {
        String server = MediaTestServer.start();
        MediaTestServer.replies.put("/mediasdk/api/v1/sticker/icons", "{\"code\":0,\"data\":{\"list\":["
                + "{\"id\":\"s1\",\"type\":\"png\",\"url\":\"" + server + "/s1.png\"},"
                + "{\"id\":\"s2\",\"type\":\"png\",\"url\":\"" + server + "/s2.png\"}]}}");
    }

    @AfterClass
    public static void stop() {
        MediaTestServer.stop();
    }

    @Test
    public void stickerItemOpensThePickerWithTheServersIcons() throws Exception {
        SSZMultipleEditActivity page = openEditPage(5);

        find(page.getWindow().getDecorView(), MediaPickBottomMenuView.class).performClick();
        idle();

        StickerPickDialog picker = (StickerPickDialog) page.getSupportFragmentManager()
                .findFragmentByTag("StickerEditorDialogFragment");
        assertNotNull(picker);
        assertEquals(View.VISIBLE, find(page.getWindow().getDecorView(), StickerPanelView.class).getVisibility());
        MediaTestServer.await(() -> picker.adapter.getItemCount() == 2);
        assertEquals(2, picker.adapter.getItemCount());
        assertEquals("s2", picker.icons.get(1).imageId);
    }

    @Test
    public void textItemAddsTheTypedText() throws Exception {
        SSZMultipleEditActivity page = openEditPage(6);

        find(page.getWindow().getDecorView(), MediaPickBottomMenuView.class).performClick();
        idle();
        TextEditView editor = find(page.getWindow().getDecorView(), TextEditView.class);
        assertEquals(View.VISIBLE, editor.getVisibility());
        ((android.widget.EditText) editor.findViewById(com.dalveren.sz.mediasdk.MediaSdkIds.editText)).setText("Sale");
        editor.findViewById(com.dalveren.sz.mediasdk.MediaSdkIds.doneButton).performClick();
        idle();

        assertEquals(View.GONE, editor.getVisibility());
        assertEquals(1, find(page.getWindow().getDecorView(), StickerPanelView.class).getTextInfoList().size());
    }

    @Test
    public void leavingThePageWhileAnEditedTextSettlesClosesTheEditor() throws Exception {
        SSZMultipleEditActivity page = openEditPage(6);
        find(page.getWindow().getDecorView(), MediaPickBottomMenuView.class).performClick();
        idle();
        TextEditView editor = find(page.getWindow().getDecorView(), TextEditView.class);
        ((android.widget.EditText) editor.findViewById(com.dalveren.sz.mediasdk.MediaSdkIds.editText)).setText("Sale");
        editor.findViewById(com.dalveren.sz.mediasdk.MediaSdkIds.doneButton).performClick();
        idle();

        // A tap on the text sticker opens it again; done starts its way back to the sticker, and
        // the page goes away before that ends, which resets the panel.
        ViewGroup stickers = find(page.getWindow().getDecorView(), SSZMediaStickerContainer.class);
        View sticker = stickers.getChildAt(stickers.getChildCount() - 1);
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        assertEquals(View.VISIBLE, editor.getVisibility());
        editor.findViewById(com.dalveren.sz.mediasdk.MediaSdkIds.doneButton).performClick();
        find(page.getWindow().getDecorView(), SSZEditPanelContainerView.class).resetStickerState();

        assertEquals(View.GONE, editor.getVisibility());
    }

    private static SSZMultipleEditActivity openEditPage(int menuId) throws Exception {
        MediaTestServer.awaitSdk();
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        SSZMediaGlobalConfig config = new SSZMediaGlobalConfig();
        config.getGeneralConfig().setBusinessId("shop");
        config.getEditConfig().setPostButtonTxt("Post");
        config.getEditConfig().setMenuArrays(new int[] {menuId});
        SSZMediaManager.getInstance().createMediaJob(config);
        ArrayList<SSZLocalMedia> picked = new ArrayList<>();
        picked.add(new SSZLocalMedia(image.getPath(), 0, "image/jpeg", "image/jpeg", 720, 1280));
        Activity album = Robolectric.buildActivity(Activity.class).setup().get();
        SSZMultipleEditActivity.Launcher.startFromAlbum(album, picked, config, null, "SSZNewMediaFragment");
        SSZMultipleEditActivity page = Robolectric.buildActivity(SSZMultipleEditActivity.class,
                shadowOf(album).getNextStartedActivity()).setup().get();
        idle();
        return page;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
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
