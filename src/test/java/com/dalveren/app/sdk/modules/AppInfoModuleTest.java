package com.dalveren.app.sdk.modules;

import static org.junit.Assert.assertEquals;

import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sz.mediasdk.data.SSZMediaPageToolTrack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The app info the bundled SDKs read: the media tools report the app's version. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoModuleTest {

    @Test
    public void mediaToolsReportTheAppVersion() throws Exception {
        for (int i = 0; i < 100 && SdkRegistry.getModules() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("3.15.00", SSZMediaPageToolTrack.uploadAppVersion());
    }
}
