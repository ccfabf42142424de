/*
 * Handles JavaScript exceptions from React Native. Each exception is wrapped, logged and sent to
 * the app component's exception reporting, and at most one user notice starts per quiet period.
 * The notice runs on the UI thread, waits for a live activity, and shows a dialog whose button
 * restarts the app.
 */
package com.dalveren.app.react;

import android.app.Activity;

import com.facebook.react.bridge.JSExceptionHandler;
import com.facebook.react.bridge.UiThreadUtil;
import com.ixtefen.android.appkit.manager.ActivityTracker;
import com.ixtefen.android.appkit.thread.ThreadHelper;
import com.dalveren.app.AppStrings;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.react.util.ReactJSException;
import com.dalveren.app.services.home.IHomeActivity;
import com.dalveren.app.ui.dialog.DialogHelper;
import com.dalveren.log.LogUtil;
import com.dalveren.materialdialogs.MaterialDialog;

public class ReactExceptionHandler implements JSExceptionHandler {
    private static final String TAG = "ReactExceptionHandler";
    private final static int QUIET_PERIOD_MS = 2000;
    private static final int USER_INFORM_MS = 8000;

    /**
     * Starts at 0, so the first exception always passes the quiet-period check; it is updated only
     * when a notice starts.
     */
    private long mLastExceptionTimestamp;

    private boolean hasTimeElapsed(final int ms) {
        long currTime = System.currentTimeMillis();
        return (currTime - mLastExceptionTimestamp) > ms;
    }

    private void informTheUser() {
        UiThreadUtil.runOnUiThread(mInformUserRunnable);
    }

    @Override
    public void handleException(Exception e) {
        final Exception jsException = ReactJSException.newFrom(e);
        LogUtil.logException(TAG, jsException);
        ShopeeApplication.get().getComponent().fabricClient().logException(jsException);
        // Throttles notices, not logging: after a notice at time 0, an exception at 1500 ms is
        // only logged, while one at 2500 ms, more than 2000 ms later, starts a new notice.
        if (hasTimeElapsed(QUIET_PERIOD_MS)) {
            mLastExceptionTimestamp = System.currentTimeMillis();
            informTheUser();
        }
    }

    private Runnable mInformUserRunnable = new Runnable() {
        @Override
        public void run() {
            final Activity activeActivity = ActivityTracker.getInstance().getCurrentActivity();
            // With no usable activity, it retries every 400 ms until 8000 ms have passed since the
            // notice started, then gives up silently.
            if (activeActivity == null || activeActivity.isFinishing()) {
                if (hasTimeElapsed(USER_INFORM_MS)) {
                    // time has elapsed just give up
                    return;
                }

                ThreadHelper.getInstance().postDelayed(mInformUserRunnable, 400);
            } else {
                DialogHelper.showConfirmDialog(activeActivity, 0, AppStrings.react_error_message, 0, AppStrings.react_error_button, new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onAny(MaterialDialog dialog) {
                        // Records the crashed React Native version only when the dialog was shown
                        // over the home activity; the app restarts in either case.
                        if (activeActivity instanceof IHomeActivity) {
                            ShopeeApplication.get().getComponent().uiStatusStore().setCrashedRNVersion(ReactManager.INSTANCE.getRNVersionInt());
                        }

                        ShopeeApplication.restartApp(false);
                    }
                }, false);
            }
        }
    };
}
