package com.dalveren.biz_upgrade.appupgrade;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import mis_partner.AppParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The server's latest version is stored and offered as an upgrade only when newer than this build. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeInfoManagerTest {

    private static AppParam.GetLatestAndForceAppVersionOPENResp.Data latest(String version) {
        return AppParam.GetLatestAndForceAppVersionOPENResp.Data.newBuilder()
                .setLatestVersion(AppParam.VersionInfo.newBuilder().setNewVersion(version))
                .build();
    }

    @Test
    public void newerServerVersionIsAnUpgradeAndTheCurrentOneIsNot() {
        Context context = RuntimeEnvironment.getApplication();
        UpgradeInfoManager manager = UpgradeInfoManager.getInstance(context);

        manager.saveLatestVersion(latest("999.0.0"));
        assertTrue(manager.isUpdateAvailable(context));

        manager.saveLatestVersion(latest(manager.currentVersion));
        assertFalse(manager.isUpdateAvailable(context));
    }
}
