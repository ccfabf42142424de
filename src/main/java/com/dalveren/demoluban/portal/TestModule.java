/*
 * init logs one debug line, then calls registerTestBroadcast on a new PortalTestDemo.
 */
package com.dalveren.demoluban.portal;

import android.util.Log;

import com.dalveren.luban.api.test.TestModuleApi;
import com.dalveren.luban.base.logger.LLog;

public final class TestModule implements TestModuleApi {
    @Override
    public void init() {
        LLog llog = LLog.INSTANCE;
        // LLog is used when it is enabled. android Log is used only when LLog is disabled and not
        // silent; otherwise nothing is logged.
        if (llog.isEnabled()) {
            llog.d("TestModule", "TestModule init");
        } else if (!llog.isSilent()) {
            Log.d("TestModule", "TestModule init");
        }
        PortalTestDemo demo = new PortalTestDemo();
        demo.registerTestBroadcast();
    }

}
