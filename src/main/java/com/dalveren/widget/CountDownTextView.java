/*
 * Text view that counts down a 30 second window from startTime, showing originText followed by the
 * remaining seconds in parentheses and staying disabled meanwhile. A single-thread scheduled
 * executor fires tickTask every second. Each tick posts to handler, so text and enabled-state
 * changes run on the handler's thread. When time runs out the tick shuts the executor down,
 * restores originText, calls finishCallback and re-enables the view. startTime is saved with the
 * view state, and onAttachedToWindow restarts ticking without a reset while isCounting is set, so
 * a count resumes from the same start after detach and reattach.
 */
package com.dalveren.widget;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.SystemClock;

import com.dalveren.xlog.MLog;

import java.util.Locale;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CountDownTextView extends MitraTextView {

    public static final String TAG = CountDownTextView.class.getSimpleName();
    /**
     * SystemClock.uptimeMillis value at which the current window began. Zero is treated by
     * onAttachedToWindow as no start recorded.
     */
    public long startTime;
    /**
     * Replaced on every start and set to null on finish or detach. While it is non-null, ticks may
     * still be scheduled.
     */
    public ScheduledThreadPoolExecutor executor;
    /**
     * Created once and reused across restarts. It reads the fields when it runs, so it always sees
     * the current startTime and executor.
     */
    public Runnable tickTask;
    public String originText;
    public boolean isCounting;
    /**
     * Colors applied by setEnabled: disabledColor while counting, enabledColor otherwise.
     */
    public int enabledColor;
    public int disabledColor;
    public Handler handler;
    public CountDownFinishCallback finishCallback;

    /**
     * isReset true starts a fresh 30 s window; false keeps startTime, so the remaining time still
     * counts from the earlier start. Any previous executor is shut down first so only one schedule
     * drives ticks. The first tick has zero delay, so the countdown text appears at once.
     */
    public void startCountDown(boolean isReset) {
        if (isReset) {
            startTime = SystemClock.uptimeMillis();
        }

        setEnabled(false);
        isCounting = true;
        if (executor != null) {
            executor.shutdownNow();
        }

        executor = new ScheduledThreadPoolExecutor(1);
        if (tickTask == null) {
            tickTask = new Runnable() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Remaining milliseconds of the window. For example, a start 12400 ms
                            // ago gives 17600, shown as 17 after integer division. The last second
                            // shows (0), and finishing happens only once the value goes negative.
                            long timeOffset = 30 * 1000L - (SystemClock.uptimeMillis() - startTime);
                            if (timeOffset < 0) {
                                // The null check matters because a tick already posted to the
                                // handler can still run after onDetachedFromWindow has cleared the
                                // executor.
                                if (executor != null) {
                                    executor.shutdownNow();
                                    executor = null;
                                }
                                isCounting = false;
                                setText(originText);
                                if (finishCallback != null) {
                                    finishCallback.onFinish();
                                }
                                setEnabled(true);
                            } else {
                                setText(String.format(Locale.US, "%s(%d)", originText, timeOffset / 1000L));
                            }
                        }
                    });
                }
            };
        }

        executor.scheduleAtFixedRate(tickTask, 0, 1000, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only if a count was in progress. startCountDown(false) keeps startTime, and
        // uptime keeps advancing while detached, so time spent off screen still counts against the
        // window.
        if (isCounting) {
            // A zero start is replaced by the current time, which gives a full 30 s window.
            if (startTime == 0) {
                startTime = SystemClock.uptimeMillis();
            }
            startCountDown(false);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops scheduled ticks while off screen but leaves isCounting set, which
        // onAttachedToWindow uses to resume.
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle built by onSaveInstanceState. The parent's own state is unwrapped
        // from the "origin" key before being passed up.
        Bundle bundle = (Bundle) state;
        Parcelable parcelable = bundle.getParcelable("origin");
        startTime = bundle.getLong("startTime");
        MLog.i(TAG, "CountDownTextView onRestoreInstanceState startTime : " + startTime);
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Wraps the parent's state under "origin" with startTime beside it; onRestoreInstanceState
        // reads these same two keys.
        Parcelable parcelable = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("origin", parcelable);
        bundle.putLong("startTime", startTime);
        MLog.i(TAG, "CountDownTextView onSaveInstanceState startTime : " + startTime);
        return bundle;
    }

    public void setCountDownFinish(CountDownFinishCallback callback) {
        this.finishCallback = callback;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            setTextColor(enabledColor);
        } else {
            setTextColor(disabledColor);
        }
        super.setEnabled(enabled);
        setClickable(enabled);
    }

    /**
     * Base label that each tick formats with the remaining seconds and that finishing restores.
     * Setting it does not change the text already shown.
     */
    public void setOriginText(String originText) {
        this.originText = originText;
    }

    protected CountDownTextView() {
        super(null, null);
    }

    public interface CountDownFinishCallback {
        void onFinish();
    }
}
