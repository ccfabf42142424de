package com.dalveren.app.data.store.jobdispatcher;

import android.content.SharedPreferences;
import android.os.Build;

import androidx.work.ListenableWorker;

import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.setting.ConfigHelper;
import com.dalveren.app.data.store.setting.SettingConfig;

import dagger.Lazy;

/**
 * The periodic React bundle sync job: its period (hours) is the server's bundleSyncPeriod.
 */
public class ReactJobConfigStore extends JobConfigStore {

    private static final String TAG = "react_bundle_sync";
    private static final int DEFAULT_PERIOD_HOURS = 6;

    public ReactJobConfigStore(SharedPreferences pref, Lazy<SettingConfigStore> settingConfigStore) {
        super(pref, settingConfigStore);
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected long getRemotePeriod() {
        SettingConfig config = settingConfigStore.get().getSettingConfig();
        Integer period = ConfigHelper.getConfig(Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                ? config.bundleSyncPeriodBelowAndroidM : config.bundleSyncPeriod, DEFAULT_PERIOD_HOURS);
        return period != null ? period : DEFAULT_PERIOD_HOURS;
    }

    @Override
    protected boolean isRemoteNeedCharger() {
        return false;
    }

    /**
     * No bundle sync worker is in the tree yet.
     */
    @Override
    protected Class<? extends ListenableWorker> getService() {
        return null;
    }
}
