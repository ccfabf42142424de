package com.dalveren.sz.rollback;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dalveren.core.services.ICcmsInitService;
import com.dalveren.twisted.config.ccms.CcmsConfigCenterInstance;
import com.dalveren.twisted.config.ccms.CcmsSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CcmsInitServiceImplTest {

  @Test
  public void theAppKeyAndEnvironmentReachTheConfigCenter() {
    new CcmsInitServiceImpl().initialize(new ICcmsInitService.CcmsInitConfig.Builder()
        .setContext(RuntimeEnvironment.getApplication())
        .setAppKey("seller")
        .setEnvironment("live")
        .setChannel("id")
        .setDeviceId("device-1")
        .setUserId("user-1")
        .build());

    CcmsSetting setting = CcmsConfigCenterInstance.Companion.getCurrent();
    assertEquals("seller", setting.getAppId());
    assertEquals("live", setting.getEnv());
  }
}
