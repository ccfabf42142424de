package com.dalveren.sz.mediasdk.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.library.mediabridge.bridge.MediaSelectBridge;
import com.dalveren.sz.library.mediabridge.bridge.entity.MediaSelectRequest;
import com.dalveren.sz.mediasdk.MediaTestServer;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.ui.activity.SSZMediaActivity;
import com.dalveren.sz.mediasdk.ui.fragment.SSZMediaTakeFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * A template tab of the media job, as the template page's tab adapter makes it, shows the network
 * error when the server (one on this machine) answers its template page with an error code.
 */
@RunWith(RobolectricTestRunner.class)
public class SSZGridTemplatesFragmentTest {

    @BeforeClass
    public static void serve() throws Exception {
        MediaTestServer.start();
        MediaTestServer.replies.put("/mediasdk/api/v1/template/list", "{\"code\":500,\"msg\":\"busy\"}");
    }

    @AfterClass
    public static void stop() {
        MediaTestServer.stop();
    }

    @Test
    public void templateTabShowsTheLoadFailureOnAnErrorCode() throws Exception {
        MediaTestServer.awaitSdk();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new MediaSelectBridge(host).handleRequest(new MediaSelectRequest(0, "shop", 0, 3, 3, 60, 0));
        shadowOf(Looper.getMainLooper()).idle();
        SSZMediaActivity page = Robolectric.buildActivity(SSZMediaActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        SSZMediaGlobalConfig config = ((SSZMediaTakeFragment) page.cameraPage).globalConfig;

        // As the template category page does: bind the shared view model to the job, then let its
        // tab adapter make the tab's grid page.
        new ViewModelProvider(page).get(SSZTemplateViewModel.class).bindMediaJob(config.getJobId());
        SSZMediaTemplateCategory tab = new SSZMediaTemplateCategory();
        tab.setTabId("1");
        tab.setTabName("Hot");
        ArrayList<SSZMediaTemplateCategory> tabs = new ArrayList<>();
        tabs.add(tab);
        Fragment grid = new GridTemplatesTabAdapter(page.getSupportFragmentManager(), tabs, config).getItem(0);
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();

        View error = grid.requireView().findViewById(ViewIds.network_error);
        for (int i = 0; i < 200 && error.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle(); // the load runs on the IO dispatcher
            Thread.sleep(25);
        }
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, grid.requireView().findViewById(ViewIds.recycler_view).getVisibility());
        assertTrue(MediaTestServer.requests.toString().contains("/mediasdk/api/v1/template/list?tab_id=1"));
    }

    @Test
    public void recreatedTabViewKeepsOneGridSpacing() throws Exception {
        MediaTestServer.awaitSdk();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new MediaSelectBridge(host).handleRequest(new MediaSelectRequest(0, "shop", 0, 3, 3, 60, 0));
        shadowOf(Looper.getMainLooper()).idle();
        SSZMediaActivity page = Robolectric.buildActivity(SSZMediaActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        SSZMediaGlobalConfig config = ((SSZMediaTakeFragment) page.cameraPage).globalConfig;
        new ViewModelProvider(page).get(SSZTemplateViewModel.class).bindMediaJob(config.getJobId());
        SSZMediaTemplateCategory tab = new SSZMediaTemplateCategory();
        tab.setTabId("2");
        ArrayList<SSZMediaTemplateCategory> tabs = new ArrayList<>();
        tabs.add(tab);
        Fragment grid = new GridTemplatesTabAdapter(page.getSupportFragmentManager(), tabs, config).getItem(0);
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();

        // A pager or back stack destroys the tab's view and makes it again on the same fragment.
        page.getSupportFragmentManager().beginTransaction().detach(grid).commitNow();
        page.getSupportFragmentManager().beginTransaction().attach(grid).commitNow();

        RecyclerView list = grid.requireView().findViewById(ViewIds.recycler_view);
        assertEquals(1, list.getItemDecorationCount());
    }
}
