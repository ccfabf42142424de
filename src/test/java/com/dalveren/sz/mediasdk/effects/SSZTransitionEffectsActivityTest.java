package com.dalveren.sz.mediasdk.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.io.File;

import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary;
import com.dalveren.sz.mediasdk.MediaTestServer;
import com.dalveren.sz.mediasdk.SSZMediaManager;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.editpage.EditPageComposeStore;
import com.dalveren.sz.mediasdk.effects.multiple.EffectListFragment;
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams;
import com.dalveren.sz.mediasdk.data.SSZTrimmerEntity;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The transition effects page opens from its start method with the player in its container and
 * its effect tab listing the server's effects (a server on this machine); a reply with an error
 * code shows the tab's failure view with its retry.
 */
@RunWith(RobolectricTestRunner.class)
public class SSZTransitionEffectsActivityTest {

    @BeforeClass
    public static void serve() throws Exception {
        MediaTestServer.start();
        MediaTestServer.replies.put("/mediasdk/api/v1/effect/list", "{\"code\":0,\"data\":["
                + "{\"id\":\"e1\",\"name\":\"Soft\",\"duration\":500},{\"id\":\"e2\",\"name\":\"Hard\",\"duration\":800}]}");
        MediaTestServer.replies.put("/mediasdk/api/v1/effect/list?scene=1", "{\"code\":500,\"msg\":\"busy\"}");
    }

    @AfterClass
    public static void stop() {
        MediaTestServer.stop();
    }

    @Test
    public void transitionPageListsTheServersEffects() throws Exception {
        SSZTransitionEffectsActivity page = openPage(0);
        MediaTestServer.await(() -> tab(page) != null && tab(page).adapter.getItemCount() == 2);

        assertTrue(((ViewGroup) page.findViewById(ViewIds.playerContainer)).getChildCount() > 0);
        assertTrue(page.effectSelectView.isShown());
        assertEquals(2, tab(page).adapter.getItemCount());
        assertEquals(View.VISIBLE, tab(page).recyclerView.getVisibility());
    }

    @Test
    public void anErrorCodeShowsTheTabsFailureView() throws Exception {
        // Another effect scene, whose effects the page has not kept from the other test.
        SSZTransitionEffectsActivity page = openPage(1);
        MediaTestServer.await(() -> tab(page) != null && tab(page).failedView.getVisibility() == View.VISIBLE);

        // The failure view: its message and retry button.
        assertEquals(View.VISIBLE, tab(page).failedView.getVisibility());
        assertTrue(MediaTestServer.requests.toString().contains("/mediasdk/api/v1/effect/list?scene=1"));
    }

    @Test
    public void anEmptyChosenRangeClosesThePage() throws Exception {
        // The clip's chosen range is empty (0 to 0 s): the page closes instead of opening.
        SSZTransitionEffectsActivity page = Robolectric.buildActivity(
                SSZTransitionEffectsActivity.class, startIntent(0, 0L)).setup().get();
        assertTrue(page.isFinishing());
    }

    private static SSZTransitionEffectsActivity openPage(int scene) throws Exception {
        SSZTransitionEffectsActivity page = Robolectric.buildActivity(
                SSZTransitionEffectsActivity.class, startIntent(scene, 3000L)).setup().get();
        assertFalse(page.isFinishing());
        return page;
    }

    private static Intent startIntent(int scene, long chosenEnd) throws Exception {
        MediaTestServer.awaitSdk();
        // The device is online (a tab asks for its effects only then).
        ConnectivityManager connectivity = MediaSDKSupportLibrary.get().getApplicationContext()
                .getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        SSZMediaGlobalConfig config = new SSZMediaGlobalConfig();
        config.getGeneralConfig().setBusinessId("shop");
        SSZMediaManager.getInstance().createMediaJob(config);
        MediaEditBottomBarEntity entity = new MediaEditBottomBarEntity();
        entity.setJobId(config.getJobId());
        entity.setDuration(3000L);
        entity.setPath(new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4").getPath());
        // The edit page hands over the clip's trim: a range of chosenEnd ms, all of it chosen.
        TrimVideoParams trim = new TrimVideoParams();
        trim.setRightRange(chosenEnd);
        trim.setChooseRightTime(chosenEnd);
        SSZTrimmerEntity trimmer = new SSZTrimmerEntity();
        trimmer.setTrimVideoParams(trim);
        entity.setTrimmerEntity(trimmer);
        // The single-video edit page keeps its render size for the job before it opens this page.
        EditPageComposeStore.getInstance().setRenderSize(config.getJobId(), new int[] {720, 1280});

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SSZTransitionEffectsActivity.start(caller, entity, scene);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(SSZTransitionEffectsActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    /** The page's one effect tab. */
    private static EffectListFragment tab(SSZTransitionEffectsActivity page) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EffectListFragment) {
                return (EffectListFragment) fragment;
            }
        }
        return null;
    }
}
