package com.dalveren.demoluban.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dalveren.demoluban.portal.block.BlockTestActivity;
import com.dalveren.luban.api.test.TestModuleApi;
import com.dalveren.luban.common.spear.SpearRegistry;
import com.dalveren.luban.common.utils.context.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The APM SDK's attach deploys and sets up the debug portal's test module; its portal commands answer only in debug or test mode. */
@RunWith(RobolectricTestRunner.class)
public class TestModuleTest {

    @Test
    public void portalCommandsAnswerOnlyInTestMode() {
        Application app = RuntimeEnvironment.getApplication();
        TestModuleApi module = (TestModuleApi) SpearRegistry.factories().get(TestModuleApi.class).invoke();
        assertTrue(module instanceof TestModule);
        Intent block = new Intent("com.dalveren.luban.portal").putExtra("type", 5);

        // The app attaches the SDK in release mode: no receiver listens.
        app.sendBroadcast(block);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());

        AppContextHolder.setTest(true);
        module.init();
        app.sendBroadcast(block);
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BlockTestActivity.class.getName(), started.getComponent().getClassName());
    }
}
