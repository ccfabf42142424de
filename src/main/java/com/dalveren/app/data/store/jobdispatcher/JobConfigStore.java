package com.dalveren.app.data.store.jobdispatcher;

import android.content.SharedPreferences;

import androidx.work.ListenableWorker;

import com.dalveren.app.data.store.PrefStore;
import com.dalveren.app.data.store.SettingConfigStore;

import dagger.Lazy;

/**
 * The config of one periodic job: the remote one comes from the server settings, the local one is
 * what the job was last scheduled with.
 */
public abstract class JobConfigStore extends PrefStore {

    private static final String KEY_PERIOD = "local_period";
    private static final String KEY_CHARGER = "local_need_charger";

    protected final Lazy<SettingConfigStore> settingConfigStore;

    public JobConfigStore(SharedPreferences pref, Lazy<SettingConfigStore> settingConfigStore) {
        super(pref);
        this.settingConfigStore = settingConfigStore;
    }

    protected abstract String getTag();

    protected abstract long getRemotePeriod();

    protected abstract boolean isRemoteNeedCharger();

    protected abstract Class<? extends ListenableWorker> getService();

    public JobConfig getRemoteConfig() {
        return new JobConfig(getTag(), getRemotePeriod(), isRemoteNeedCharger(), getService());
    }

    /**
     * The config last scheduled, or null before the first schedule.
     */
    public JobConfig getLocalConfig() {
        if (!mPref.contains(KEY_PERIOD)) {
            return null;
        }
        return new JobConfig(getTag(), mPref.getLong(KEY_PERIOD, 0L), mPref.getBoolean(KEY_CHARGER, false), getService());
    }

    public void updateLocalConfig(JobConfig config) {
        mPref.edit().putLong(KEY_PERIOD, config.getPeriod()).putBoolean(KEY_CHARGER, config.isNeedCharger()).apply();
    }
}
