package com.dalveren.app.ui.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dalveren.app.ui.splash.SplashActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A link to the app's domain opens the app through the proxy, which hands it to the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ProxyActivityTest {

    private static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    @Test
    public void appLinkReachesTheLauncherThroughTheProxy() {
        Application app = RuntimeEnvironment.getApplication();
        String link = "https://partner.localhost/orders?id=5";
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(view(link), 0);
        assertEquals(1, found.size());
        assertEquals(ProxyActivity.class.getName(), found.get(0).activityInfo.name);
        assertTrue(app.getPackageManager().queryIntentActivities(view("https://elsewhere.example/x"), 0).isEmpty());

        Robolectric.buildActivity(ProxyActivity.class, view(link)).setup();
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(link, launch.getDataString());
        assertEquals(link, ProxyActivity.deepLinkAfterRestart);

        // A link outside the accepted hosts only opens the app.
        Robolectric.buildActivity(ProxyActivity.class, view("https://elsewhere.example/x")).setup();
        launch = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertNull(launch.getData());
    }
}
