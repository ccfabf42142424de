package com.dalveren.sz.easyrpc.service;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalveren.react.sdk.processmanager.ISingleProcessService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A call for the miniapp process travels through that process's provider to the implementation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RpcServiceManagerTest {

    @Test
    public void callsTheMiniappProcessThroughItsProvider() {
        ISingleProcessService service = RpcServiceManager.getInstance()
                .getService(RuntimeEnvironment.getApplication(), ISingleProcessService.class);

        // No miniapp page is open, so the miniapp process answers that all have exited.
        assertTrue(service.isAllActivityExit("miniapp"));
    }
}
