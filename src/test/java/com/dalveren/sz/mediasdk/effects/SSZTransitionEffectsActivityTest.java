package com.dalveren.sz.mediasdk.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import java.io.File;

import com.dalveren.sz.mediasdk.SSZMediaManager;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.editpage.EditPageComposeStore;
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams;
import com.dalveren.sz.mediasdk.data.SSZTrimmerEntity;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The transition effects page opens from its start method with the player in its container and the effect list. */
@RunWith(RobolectricTestRunner.class)
public class SSZTransitionEffectsActivityTest {

    @Test
    public void transitionPageOpensWithPlayerAndEffectList() {
        SSZMediaGlobalConfig config = new SSZMediaGlobalConfig();
        config.getGeneralConfig().setBusinessId("shop");
        SSZMediaManager.getInstance().createMediaJob(config);
        MediaEditBottomBarEntity entity = new MediaEditBottomBarEntity();
        entity.setJobId(config.getJobId());
        entity.setDuration(3000L);
        entity.setPath(new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4").getPath());
        // The edit page hands over the clip's trim: a 3 s range, all of it chosen.
        TrimVideoParams trim = new TrimVideoParams();
        trim.setRightRange(3000L);
        trim.setChooseRightTime(3000L);
        SSZTrimmerEntity trimmer = new SSZTrimmerEntity();
        trimmer.setTrimVideoParams(trim);
        entity.setTrimmerEntity(trimmer);
        // The single-video edit page keeps its render size for the job before it opens this page.
        EditPageComposeStore.getInstance().setRenderSize(config.getJobId(), new int[] {720, 1280});

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SSZTransitionEffectsActivity.start(caller, entity, 0);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(SSZTransitionEffectsActivity.class.getName(), started.getComponent().getClassName());
        SSZTransitionEffectsActivity page =
                Robolectric.buildActivity(SSZTransitionEffectsActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(page.isFinishing());
        assertTrue(((ViewGroup) page.findViewById(ViewIds.playerContainer)).getChildCount() > 0);
        assertTrue(page.effectSelectView.isShown());
    }
}
