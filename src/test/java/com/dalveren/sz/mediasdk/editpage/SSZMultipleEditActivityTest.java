package com.dalveren.sz.mediasdk.editpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sdk.modules.app.featuretoggle.FeatureToggleModule;
import com.dalveren.sz.mediasdk.R;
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
import org.robolectric.shadows.ShadowDialog;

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

    @Test
    public void saveDraftThatCannotStartSwitchesTheLoadingOffAgain() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "draft.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        SSZMediaGlobalConfig config = new SSZMediaGlobalConfig();
        config.getGeneralConfig().setBusinessId("shop");
        config.getDraftBoxConfig().setEditExitSave(true);
        SSZMediaManager.getInstance().createMediaJob(config);
        ArrayList<SSZLocalMedia> picked = new ArrayList<>();
        picked.add(new SSZLocalMedia(image.getPath(), 0, "image/jpeg", "image/jpeg", 720, 1280));
        Activity album = Robolectric.buildActivity(Activity.class).setup().get();
        SSZMultipleEditActivity.Launcher.startFromAlbum(album, picked, config, null, "SSZNewMediaFragment");
        SSZMultipleEditActivity page = Robolectric.buildActivity(
                SSZMultipleEditActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        FeatureToggleModule toggles = SdkRegistry.getModules().featureToggleModule;
        SdkRegistry.getModules().featureToggleModule = name -> name.equals("mediasdk_draft");
        try {
            // Back offers the draft dialog; the album pick has no edit data, so the save fails.
            page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            shadowOf(Looper.getMainLooper()).idle();
            ArrayList<View> save = new ArrayList<>();
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(
                    save, page.getString(R.string.media_sdk_draft_save), View.FIND_VIEWS_WITH_TEXT);
            save.get(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(page.getComposeView().getViewModel().getLoadingState().getValue());
        } finally {
            SdkRegistry.getModules().featureToggleModule = toggles;
        }
    }
}
