package com.dalveren.sz.mediasdk.magicedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.mediasdk.IdRes2;
import com.dalveren.sz.mediasdk.SSZMediaManager;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.magicedit.activity.SSZMagicEffectEditNewActivity;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The magic edit page opens from its launcher with its magic list fragment's views. */
@RunWith(RobolectricTestRunner.class)
public class SSZMagicEffectEditNewActivityTest {

    @Test
    public void magicPageOpensWithItsList() {
        SSZMediaGlobalConfig config = new SSZMediaGlobalConfig();
        config.getGeneralConfig().setBusinessId("shop");
        SSZMediaManager.getInstance().createMediaJob(config);
        MediaEditBottomBarEntity entity = new MediaEditBottomBarEntity();
        entity.setJobId(config.getJobId());
        entity.setDuration(3000L);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SSZMagicEffectEditNewActivity.launch(caller, config, entity);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(SSZMagicEffectEditNewActivity.class.getName(), started.getComponent().getClassName());
        SSZMagicEffectEditNewActivity page =
                Robolectric.buildActivity(SSZMagicEffectEditNewActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(page.isFinishing());
        RecyclerView list = page.findViewById(IdRes2.magic_recycler_view);
        assertNotNull(list);
        // No magic provider is set by this app, so the list reports its failure with a retry.
        TextView retry = page.findViewById(IdRes2.magic_retry_button);
        assertFalse(retry.getText().toString().isEmpty());
        assertEquals(View.VISIBLE, page.findViewById(IdRes2.magic_error_view).getVisibility());
    }
}
