package com.dalveren.app.apms;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalveren.luban.module.anr.business.AnrModule;
import com.dalveren.luban.module.io.business.IOModule;
import com.dalveren.luban.module.looper.business.LooperModule;
import com.dalveren.luban.module.LubanModule;
import com.dalveren.luban.module.manager.ModuleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The Application's start attaches the APM SDK and installs its monitoring modules (ANR, IO and looper among them) with their tasks. */
@RunWith(RobolectricTestRunner.class)
public class ApmHelperTest {

    @Test
    public void applicationStartInstallsTheMonitoringModules() throws Exception {
        RuntimeEnvironment.getApplication();
        // The modules are installed on the SDK's own background thread.
        for (int i = 0; i < 100 && ModuleManager.taskConfigs().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertFalse(ModuleManager.installedModules().isEmpty());
        assertTrue(ModuleManager.taskConfigs().size() > 1);
        boolean anr = false, io = false, looper = false;
        for (LubanModule module : ModuleManager.installedModules()) {
            anr |= module instanceof AnrModule;
            io |= module instanceof IOModule;
            looper |= module instanceof LooperModule;
        }
        assertTrue("the ANR, IO and looper monitors are installed", anr && io && looper);
    }
}
