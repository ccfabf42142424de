/*
 * Tracks one hot-update check at a time and tells registered listeners how it ends, posting each
 * callback to the UI thread. A check opens with onCheckStart; then onCheckSuccess reports a reply
 * with nothing counted, or setUpdateAppData announces how many bundles follow. Each bundle reports
 * through onSingleBundleSuccess or onSingleBundleFail, and the one that brings the pending count
 * to zero closes the check; onCheckFailed closes it at once. finishCheck judges success by
 * comparing bundle successes with the number announced, reports the tracking event and notifies
 * listeners.
 */
package com.dalveren.react.sdk.packagemanager.update;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.react.sdk.IRepeat;
import com.dalveren.react.sdk.annotation.Hide;
import com.dalveren.react.sdk.annotation.MainProcess;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.tracker.EventTrackProxy;
import com.dalveren.react.sdk.tracker.TrackEventData;
import com.dalveren.react.sdk.tracker.TrackEventEnum;
import com.dalveren.react.sdk.util.task.TaskManager;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

@MainProcess
public class HotUpdateChecker {

    private static final String TAG = "HotUpdateChecker";
    /**
     * -1 marks that no server reply has been counted yet, as distinct from 0 bundles pending.
     */
    private static final int CHECK_COUNT_INITIAL_VALUE = -1;

    /**
     * Bundles still pending in the current check: set from the reply size and decremented once per
     * bundle result.
     */
    private final AtomicInteger mCheckedCount = new AtomicInteger(CHECK_COUNT_INITIAL_VALUE);
    private final AtomicBoolean mIsChecking = new AtomicBoolean(false);
    private final AtomicInteger mSuccessCount = new AtomicInteger(0);

    /**
     * Number of bundles announced by setUpdateAppData; success requires mSuccessCount to equal it.
     */
    private int mCheckSum = 0;
    private TrackEventData mEventData;
    private final Set<CheckUpdateListener> checkUpdateListeners = new HashSet<>();

    private synchronized void finishCheck() {
        // Example: 3 bundles announced, 2 succeed and 1 fails; the count falls from 3 to 0 but 2
        // successes differ from 3, so the check fails. If no reply was counted the count is still
        // -1 and the check fails.
        boolean success = mCheckedCount.get() != CHECK_COUNT_INITIAL_VALUE && mSuccessCount.get() == mCheckSum;
        ReactLog.i(TAG, "finishCheck,success:" + success);
        // Only the first finish after a start goes on; later finishes of the same check return
        // here, so listeners get onSuccess or onFail and onFinish once per check.
        if (!mIsChecking.compareAndSet(true, false)) {
            return;
        }
        if (mEventData != null) {
            mEventData.eventEnd().eventError(success).report();
            mEventData = null;
        }
        if (success) {
            notifySuccess();
        } else {
            notifyFail();
        }
        notifyFinish();
    }

    private synchronized void notifyBundleReady(@NonNull UpdateAppData.Business business) {
        ReactLog.i(TAG, "notifyBundleReady: business=" + business.getName());
        for (CheckUpdateListener listener : checkUpdateListeners) {
            TaskManager.postOnUIThread(() -> listener.onBundleReady(business));
        }
    }

    private synchronized void notifyCheckRequestCompleted(UpdateAppData updateAppData) {
        ReactLog.i(TAG, "notifyCheckRequestCompleted");
        for (CheckUpdateListener listener : checkUpdateListeners) {
            TaskManager.postOnUIThread(() -> listener.onCheckRequestCompleted(updateAppData));
        }
    }

    private void notifyFail() {
        ReactLog.i(TAG, "notifyFail");
        for (CheckUpdateListener listener : checkUpdateListeners) {
            TaskManager.postOnUIThread(listener::onFail);
        }
    }

    private void notifyFinish() {
        ReactLog.i(TAG, "notifyFinish");
        for (Iterator<CheckUpdateListener> iterator = checkUpdateListeners.iterator();
             iterator.hasNext();
        ) {
            final CheckUpdateListener listener = iterator.next();
            TaskManager.postOnUIThread(listener::onFinish);
            // Listeners that are not IRepeat are removed after their onFinish, so they follow a
            // single check; IRepeat listeners stay for later checks.
            if (!(listener instanceof IRepeat)) {
                iterator.remove();
            }
        }
    }

    private void notifyStart() {
        ReactLog.i(TAG, "notifyStart");
        for (CheckUpdateListener listener : checkUpdateListeners) {
            TaskManager.postOnUIThread(listener::onStart);
        }
    }

    private void notifySuccess() {
        ReactLog.i(TAG, "notifySuccess");
        for (CheckUpdateListener listener : checkUpdateListeners) {
            TaskManager.postOnUIThread(listener::onSuccess);
        }
    }

    @Hide
    public synchronized void addCheckUpdateListener(@Nullable CheckUpdateListener listener) {
        if (listener != null) {
            checkUpdateListeners.add(listener);
        }
    }

    @Hide
    public void onCheckFailed() {
        ReactLog.i(TAG, "onCheckFailed");

        finishCheck();
    }

    @Hide
    public synchronized boolean onCheckStart() {
        ReactLog.i(TAG, "onCheckStart");

        // A start while a check is running is refused with false; otherwise the counters return to
        // the no-reply state and a new tracking event begins.
        if (mIsChecking.compareAndSet(false, true)) {
            mEventData = EventTrackProxy.get().with(TrackEventEnum.HotReload.COMPLETION);
            mEventData.eventStart();
            mCheckedCount.set(CHECK_COUNT_INITIAL_VALUE);
            mSuccessCount.set(0);
            mCheckSum = 0;
            notifyStart();
            return true;
        } else {
            ReactLog.w(TAG, "onCheckStart return false");
        }

        return false;
    }

    @Hide
    public void onCheckSuccess() {
        ReactLog.i(TAG, "onCheckSuccess");

        // Moves from -1 to 0 only when no bundle count was set, so finishCheck sees 0 successes
        // against 0 announced and reports success.
        mCheckedCount.compareAndSet(CHECK_COUNT_INITIAL_VALUE, 0);
        finishCheck();
    }

    @Hide
    public void onSingleBundleFail() {
        // From the -1 state a decrement gives -2, which never equals 0, so only bundles announced
        // by setUpdateAppData can end the check here.
        int count = mCheckedCount.decrementAndGet();
        ReactLog.i(TAG, "onSingleBundleFail, count=" + count);
        if (count == 0) {
            finishCheck();
        }
    }

    @Hide
    public void onSingleBundleSuccess(@NonNull UpdateAppData.Business business) {
        mSuccessCount.incrementAndGet();
        int count = mCheckedCount.decrementAndGet();
        ReactLog.i(TAG, "onSingleBundleSuccess, count=" + count);
        // Listeners hear about each ready bundle before the check itself may be closed below.
        notifyBundleReady(business);
        if (count == 0) {
            finishCheck();
        }
    }

    @Hide
    public void setUpdateAppData(@NonNull UpdateAppData updateAppData) {
        int size = updateAppData.size();
        ReactLog.i(TAG, "setUpdateAppdata: size=" + size);
        // The pending count and the expected successes both start at the reply size; a size of 0
        // does not finish the check by itself.
        mCheckedCount.set(size);
        mCheckSum = size;
        notifyCheckRequestCompleted(updateAppData);
    }
}
