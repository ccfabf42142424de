package com.dalveren.app.ui.merchanthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.ui.splash.SplashActivity;
import com.dalveren.core.services.ISplashActivity;
import com.dalveren.navigator.NavigationPath;
import com.dalveren.navigator.Navigator;
import com.dalveren.navigator.routing.RouteRegistry;
import com.dalveren.navigator.routing.RouteTable;
import com.dalveren.navigator.routing.UrlRoute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** After a login the login page pushes the merchant info route: the splash reopens on the merchant home. */
@RunWith(RobolectricTestRunner.class)
public class MerchantInfoHijackerTest {

    @Test
    public void merchantInfoRouteOpensTheSplashOnTheMerchantHome() {
        // The splash module's route, in a native table as the app's route registry adds it.
        RouteRegistry registry = new RouteRegistry();
        registry.register(UrlRoute.TYPE_NATIVE, new RouteTable("Native")
                .add(ARouter.getInstance().navigation(ISplashActivity.class).getRouter()));
        Activity loginPage = Robolectric.buildActivity(Activity.class).setup().get();

        Navigator.initNew(registry, null).push(loginPage,
                NavigationPath.fromRoute("/n/MERCHANT_INFO?popPage=false&fromSplash=true"));

        Intent opened = shadowOf(loginPage).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("extra_goto_merchant_home", false));
        assertTrue(opened.getBooleanExtra("fromSplash", false));
        assertFalse(opened.getBooleanExtra("popPage", true));
    }
}
