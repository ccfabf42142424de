package com.dalveren.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.ShopeeApplication_;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.setting.SettingConfig;
import com.dalveren.app.ui.home.HomeActivity;
import com.dalveren.app.ui.home.NativeHomeTabContentView;
import com.dalveren.app.ui.home.view.TitleBarLayout;
import com.dalveren.livechat.chatcore.network.ChatUrlProvider;

import java.util.Collections;

import mis_partner.AppParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A start with a user stored by an earlier login, the tutorial seen and the user's store cached
 * (the server's setting lets the start skip the store fetch then): the splash goes on to the home
 * screen, which shows its tabs; once the home screen is drawn, the start's pending tasks set up live
 * chat. Run in a JVM of its own (execution start-test), as the app's
 * start tasks run once per process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInStartTest.StoredUserApp.class)
public class LoggedInStartTest {

    /** The app, started with the login store of an earlier session. */
    public static class StoredUserApp extends ShopeeApplication_ {
        @Override
        public void onCreate() {
            UserInfo user = new UserInfo();
            user.setUserId(42);
            user.setToken("t42");
            LoginStore store = new LoginStore(getSharedPreferences("login_store", MODE_PRIVATE));
            store.setUserInfo(user);
            store.markTutorialSeen();
            super.onCreate();
        }
    }

    private static Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void storedUserGoesFromSplashToHomeWithItsTabs() throws Exception {
        SettingConfigStore settings = ShopeeApplication.get().getComponent().settingConfigStore();
        SettingConfig config = settings.getSettingConfig();
        config.launch_optimize_merchant_home_open = Collections.singletonMap("default", true);
        settings.setSettingConfig(config);
        ShopeeApplication.get().getComponent().dataStoreAddon().getProvider().save("currentMerchantId", "10", true);

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent home = nextStarted();
        assertNotNull("the splash moves on", home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        assertEquals("native_home", ((HomeActivity) activity).getView().getTabsController().getTabViewDataAt(0).getTabId());
        assertNotNull("the home tab shows its title bar", find(root, TitleBarLayout.class));

        assertNull("live chat waits for the home screen's first frame", ChatUrlProvider.getChatUrl());
        root.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        for (int i = 0; i < 50 && ChatUrlProvider.getChatUrl() == null; i++) {
            Thread.sleep(100);
        }
        assertEquals("https://chatbot.market-vn.example/", ChatUrlProvider.getChatUrl());

        NativeHomeTabContentView content = ((HomeActivity) activity).getView().tabContent;
        content.bindConfig(AppParam.GetHomePageConfigListResp.Data.newBuilder()
                .addInfos(AppParam.ConfigInfo.newBuilder().setConfigType(4))
                .addInfos(AppParam.ConfigInfo.newBuilder().setConfigType(5)).build());
        assertTrue("a section after the bottom bar's entry is built", content.hasSalesSummary());
    }
}
