/*
 * When NTP is enabled, each foreground transition triggers an NTP time refresh on the network
 * executor, rate-limited to one request per 30 minutes measured with elapsedRealtime, so changes
 * to the wall clock do not affect the interval.
 */
package com.dalveren.shopeetracker.callbacks;

import android.app.Activity;
import android.os.SystemClock;

import com.dalveren.shopeetracker.ShopeeTracker;
import com.dalveren.shopeetracker.interfaces.RunnableWrapper;
import com.dalveren.shopeetracker.manager.ExecutorsManager;
import com.dalveren.shopeetracker.utils.NTPHelper;

public final class NTPListener extends DefaultListener {

    /**
     * 1000 * 60 * 30 = 1,800,000 ms.
     */
    private final long MIN_INTERVAL = 1000 * 60 * 30;
    /**
     * Starts at -MIN_INTERVAL so the first foreground transition always refreshes, even within
     * 30 minutes of boot, since elapsedRealtime counts from boot.
     */
    private long lastTimeRequestElapsedTime = -MIN_INTERVAL;

    @Override
    public void onAppInForeground(Activity activity) {
        super.onAppInForeground(activity);

        if (!ShopeeTracker.getInstance().isEnableNtp()) {
            return;
        }

        long currentTimeRequestElapsedTime = SystemClock.elapsedRealtime();
        boolean remindActiveCooling = currentTimeRequestElapsedTime
                - lastTimeRequestElapsedTime >= MIN_INTERVAL;

        if (!remindActiveCooling) {
            return;
        }

        // Updated before the request runs, so a failed refresh still blocks another attempt for 30
        // minutes.
        lastTimeRequestElapsedTime = currentTimeRequestElapsedTime;
        ExecutorsManager.INSTANCE.getNetworkService()
                .execute(RunnableWrapper.wrap(() -> NTPHelper.INSTANCE.refreshNtpTime()));
    }
}
