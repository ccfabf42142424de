/*
 * Shows a retry button that stays disabled while a countdown runs, then restarts the app when
 * pressed. startCountdown disables the button and schedules countdownTicker, which reposts itself
 * each second on the view's handler until the count reaches zero. onRetry asks the application to
 * restart and, if that throws, finishes the hosting activity.
 */
package com.dalveren.app.ui.home.error;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.android.uikit.tab.cell.BaseTabCell;
import com.dalveren.app.AppStrings;
import com.dalveren.app.ColorRes;
import com.dalveren.app.application.ShopeeApplication;

public class ErrorRetryView extends BaseTabCell {

    public Button retryButton;

    /**
     * Never reset, so a later startCountdown after the count reached zero re-enables the button on
     * its first tick. From 5, ticks at 1–5 seconds show (5) to (1), and the tick at 6 seconds
     * shows (0) briefly before enabling the button.
     */
    public int countdown = 5;

    // Ticks once per second and re-enables the button when the countdown ends.
    public Runnable countdownTicker = new Runnable() {
        @Override
        public void run() {

            String text = ResourceUtils.getString(AppStrings.retry) + " (" + countdown + ") ";

            retryButton.setText(text);
            if (countdown <= 0) {
                retryButton.setText(ResourceUtils.getString(AppStrings.retry));
                retryButton.setEnabled(true);
                retryButton.setTextColor(ResourceUtils.getColor(ColorRes.primary));
            } else {
                countdown--;
                postDelayed(countdownTicker, 1000);
                retryButton.setEnabled(false);
                retryButton.setTextColor(ResourceUtils.getColor(ColorRes.disabledText));
            }

        }
    };

    public ErrorRetryView(Context context) {
        super(context);
    }

    public void onRetry() {
        try {
            // If the context is not an Activity this cast throws, and the catch then does nothing
            // because the instanceof check fails. Only a failure in restartApp leads to finish().
            Activity activity = (Activity) getContext();

            ShopeeApplication.restartApp(false);

        } catch (Exception e) {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        }
    }

    public void startCountdown() {
        retryButton.setEnabled(false);
        retryButton.setTextColor(ResourceUtils.getColor(ColorRes.disabledText));
        // The first tick comes one second later, so the button keeps its initial text until then.
        postDelayed(countdownTicker, 1000);
    }

}
