package com.dalveren.app.data.store.jobdispatcher;

import android.content.SharedPreferences;

import androidx.work.ListenableWorker;

import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.setting.ConfigHelper;
import com.dalveren.app.data.store.setting.SettingConfig;

import dagger.Lazy;

/**
 * The periodic data point collection job: its period (hours) is the server's dataPointPeriod2.
 */
public class DataPointJobConfigStore extends JobConfigStore {

    private static final String TAG = "data_point_collect";
    private static final int DEFAULT_PERIOD_HOURS = 24;

    public DataPointJobConfigStore(SharedPreferences pref, Lazy<SettingConfigStore> settingConfigStore) {
        super(pref, settingConfigStore);
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected long getRemotePeriod() {
        SettingConfig config = settingConfigStore.get().getSettingConfig();
        Integer period = ConfigHelper.getConfig(config.dataPointPeriod2, DEFAULT_PERIOD_HOURS);
        return period != null ? period : DEFAULT_PERIOD_HOURS;
    }

    @Override
    protected boolean isRemoteNeedCharger() {
        return false;
    }

    /**
     * No data point worker is in the tree yet.
     */
    @Override
    protected Class<? extends ListenableWorker> getService() {
        return null;
    }
}
