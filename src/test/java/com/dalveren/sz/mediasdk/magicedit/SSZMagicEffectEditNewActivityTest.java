package com.dalveren.sz.mediasdk.magicedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.mediasdk.IdRes;
import com.dalveren.sz.mediasdk.MediaTestServer;
import com.dalveren.sz.mediasdk.SSZMediaManager;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.magicedit.activity.SSZMagicEffectEditNewActivity;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The magic edit page opens from its launcher and lists the server's magics (a server on this
 * machine); a reply with an error code shows the list's failure view with its retry.
 */
@RunWith(RobolectricTestRunner.class)
public class SSZMagicEffectEditNewActivityTest {
    private static final String LIST = "/mediasdk/api/v1/magic/list";

    @BeforeClass
    public static void serve() throws Exception {
        MediaTestServer.start();
    }

    @AfterClass
    public static void stop() {
        MediaTestServer.stop();
    }

    @Test
    public void magicPageListsTheServersMagics() throws Exception {
        MediaTestServer.replies.put(LIST, "{\"code\":0,\"data\":[{\"magicId\":\"g1\",\"magicName\":\"Sparkle\"},"
                + "{\"magicId\":\"g2\",\"magicName\":\"Snow\"}]}");
        SSZMagicEffectEditNewActivity page = openPage();
        RecyclerView list = page.findViewById(IdRes.magic_recycler_view);
        assertNotNull(list);
        MediaTestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void anErrorCodeShowsTheRetry() throws Exception {
        MediaTestServer.replies.put(LIST, "{\"code\":500,\"msg\":\"busy\"}");
        SSZMagicEffectEditNewActivity page = openPage();
        View error = page.findViewById(IdRes.magic_error_view);
        MediaTestServer.await(() -> error.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, error.getVisibility());
        TextView retry = page.findViewById(IdRes.magic_retry_button);
        assertFalse(retry.getText().toString().isEmpty());
    }

    private static SSZMagicEffectEditNewActivity openPage() throws Exception {
        MediaTestServer.awaitSdk();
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
        assertFalse(page.isFinishing());
        return page;
    }
}
