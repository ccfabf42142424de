package com.dalveren.sz.mediasdk.editpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dalveren.sz.mediasdk.SSZMediaManager;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The album's Next opens the multi-clip edit page, which holds the picked media and shows its menu. */
@RunWith(RobolectricTestRunner.class)
public class SSZMultipleEditActivityTest {

    @Test
    public void albumNextOpensTheEditPageWithItsMediaAndMenu() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        SSZMediaGlobalConfig config = new SSZMediaGlobalConfig();
        config.getGeneralConfig().setBusinessId("shop");
        config.getEditConfig().setPostButtonTxt("Post");
        config.getEditConfig().setMenuArrays(new int[] {2, 6, 7, 9});
        String jobId = SSZMediaManager.getInstance().createMediaJob(config);
        ArrayList<SSZLocalMedia> picked = new ArrayList<>();
        picked.add(new SSZLocalMedia(image.getPath(), 0, "image/jpeg", "image/jpeg", 720, 1280));

        Activity album = Robolectric.buildActivity(Activity.class).setup().get();
        SSZMultipleEditActivity.Launcher.startFromAlbum(album, picked, config, null, "SSZNewMediaFragment");

        Intent started = shadowOf(album).getNextStartedActivity();
        assertEquals(SSZMultipleEditActivity.class.getName(), started.getComponent().getClassName());
        SSZMultipleEditActivity page = Robolectric.buildActivity(SSZMultipleEditActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The page plays the picked media through the view model it joined to its compose view.
        assertEquals(image.getPath(), page.getComposeView().getViewModel().getDataSource().get(0).getPath());
        assertEquals(jobId, page.getComposeView().getViewModel().getJobId());
        ViewGroup menu = page.findViewById(ViewIds.ll_bottom_menu);
        assertTrue(menu.getChildCount() > 0);
        assertEquals(View.VISIBLE, menu.getVisibility());
    }
}
