/*
 * Schedules a periodic background sync with WorkManager, driven by a remotely supplied job config
 * and only when Google Play services are available. schedule compares the remote config with the
 * stored local one: a change replaces the existing unique work, otherwise the existing work is
 * kept. It then saves the remote config as local for the next comparison. cancelSchedule cancels
 * work by the remote config's tag, read from the public configStore field. Both methods catch
 * every Throwable.
 */
package com.dalveren.app.react.sync;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.jobdispatcher.JobConfig;
import com.dalveren.app.data.store.jobdispatcher.JobConfigStore;
import com.dalveren.log.LogUtil;

import java.util.concurrent.TimeUnit;

public class BundleSyncScheduler {
    /**
     * cancelSchedule reads this field while schedule uses the store from the application
     * component, so it must be assigned before cancelSchedule; otherwise the failure is silently
     * swallowed.
     */
    public JobConfigStore configStore;
    private static final String TAG = "BundleSyncScheduler";

    private boolean isGooglePlay() {
        return GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(ShopeeApplication.get()) == ConnectionResult.SUCCESS;
    }

    public void cancelSchedule() {
        try {
            // Cancels by unique work name, which schedule sets to the remote config's tag.
            WorkManager.getInstance(ShopeeApplication.get())
                    .cancelUniqueWork(configStore.getRemoteConfig().getTag());
        } catch (Throwable ignore) {
        }
    }

    public void schedule() {
        try {
            // Without Play services the method returns before enqueueing and leaves the local
            // config unchanged.
            if (!isGooglePlay()) {
                return;
            }
            JobConfigStore store = ShopeeApplication.get().getComponent().reactJobConfigStore();
            JobConfig localConfig = store.getLocalConfig();
            JobConfig remoteConfig = store.getRemoteConfig();
            // Decides below between REPLACE and KEEP for the existing work.
            boolean needUpdate = remoteConfig.hasConfigChanged(localConfig);
            long period = TimeUnit.MINUTES.toSeconds(remoteConfig.getPeriod());

            // Work either requires charging plus a network connection or a network connection
            // alone, chosen by the remote config's charger flag.
            Constraints requirementChargeConstraints = new Constraints.Builder()
                    .setRequiresCharging(true)
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            Constraints requirementNetWorkConstraints =  new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            // The remote period is used as a repeat interval in hours; WorkManager raises
            // intervals below its 15-minute minimum.
            PeriodicWorkRequest syncWorkRequest =
                    new PeriodicWorkRequest.Builder(
                            remoteConfig.getService(),
                            remoteConfig.getPeriod(), TimeUnit.HOURS)
                            .setConstraints(remoteConfig.isNeedCharger() ? requirementChargeConstraints : requirementNetWorkConstraints)
                            .setBackoffCriteria(BackoffPolicy.LINEAR, 30L, TimeUnit.MILLISECONDS)
                            .addTag(remoteConfig.getTag())
                            .build();

            // REPLACE cancels and re-enqueues work under the same tag when the config changed;
            // KEEP leaves an already enqueued request untouched.
            WorkManager.getInstance(ShopeeApplication.get()).enqueueUniquePeriodicWork(
                    remoteConfig.getTag(),
                    needUpdate ? ExistingPeriodicWorkPolicy.REPLACE : ExistingPeriodicWorkPolicy.KEEP,
                    syncWorkRequest);
            // Runs only after a successful enqueue, so a failure leaves the old local config in
            // place and the next call still sees the change.
            store.updateLocalConfig(remoteConfig);
        } catch (Throwable t) {
            LogUtil.logException(TAG, t);
        }
    }
}
