/*
 * Default CoinAnimator that places a CoinAnimationView over a host ViewGroup and binds it to count
 * from currentCoins to currentCoins plus coinsToAdd. The first tap on the collect button reports
 * onCollected and launches the coins. The view's finish listener later detaches the view and
 * reports onFinished. When the window is laid out fullscreen, the view's root gets top padding and
 * a colored strip, both the status bar height, which is zero unless the bar is judged translucent.
 * showAnimationOnActivity only resolves the content view and delegates.
 */
package com.dalveren.addon.coinanimation.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalveren.addon.coinanimation.CoinAnimator;
import com.dalveren.addon.coinanimation.proto.AnimationCallback;
import com.dalveren.design.statusbar.StatusBarHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public class DefaultCoinAnimator implements CoinAnimator {

    /**
     * Handed to each view on bind to format the title amount and every counter step.
     */
    public final CoinFormatter formatter;

    public DefaultCoinAnimator(CoinFormatter formatter) {
        this.formatter = formatter;
    }

    /**
     * Shows the coin animation counter in the given parent view
     */
    @Override
    public void showAnimation(final ViewGroup host, long currentCoins, long coinsToAdd,
                              @Nullable final AnimationCallback callback) {

        // Set after the first collect tap so later taps neither repeat onCollected nor relaunch
        // the coins.
        final AtomicBoolean collected = new AtomicBoolean(false);

        final CoinAnimationView coinView = new CoinAnimationView(host.getContext());
        coinView.setOnCollectListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (collected.get()) {
                    return;
                }

                if (callback != null) {
                    callback.onCollected();
                }

                coinView.launchCoins();
                collected.set(true);
            }
        });

        // The end value is the sum, so the title shows coinsToAdd; for example 120 and 30 bind 120
        // to 150, and the title formats 30.
        coinView.bind(currentCoins, currentCoins + coinsToAdd, formatter);

        coinView.setOnAnimationFinishListener(new CoinAnimationView.AnimationFinishListener() {

            @Override
            public void onFinished() {
                // The overlay is removed before the callback, so onFinished sees the host without
                // it; the view is removed even with a null callback.
                host.removeView(coinView);
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });


        Context context = host.getContext();
        // Precondition: the host's context must be an Activity, otherwise this cast throws
        // ClassCastException, which CollectTask turns into a failure response.
        Activity activity = (Activity) context;

        Window window = activity.getWindow();
        int systemUI = window.getDecorView().getSystemUiVisibility();
        // Only a window laid out under the status bar needs the overlay pushed down.
        boolean isLayoutFullscreen = (systemUI & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (isLayoutFullscreen) {
            applyStatusBarPadding(activity, coinView);
        }

        // Attached last, after binding and padding; the constructor already posted the enter
        // animation, which runs once the view is attached.
        host.addView(coinView);
    }

    /**
     * Shows the coin animation using activity content view
     */
    @Override
    public void showAnimationOnActivity(@NonNull Activity activity, long currentCoins, long coinsToAdd, @Nullable AnimationCallback callback) throws IllegalArgumentException {
        // Returns null when no content frame exists, and null fails the instanceof test, so that
        // case also throws.
        View content = activity.findViewById(android.R.id.content);
        if(!(content instanceof ViewGroup)) {
            throw new IllegalArgumentException("Content view is not a view group");
        }

        showAnimation((ViewGroup) content, currentCoins, coinsToAdd, callback);
    }

    /**
     * Pads the inflated root down by the status bar height and adds a full-width strip of that
     * height after it, so the strip draws on top. Any exception skips the adjustment instead of
     * stopping the animation.
     */
    public final void applyStatusBarPadding(Activity activity, CoinAnimationView view) {
        try {
            int sbh = getStatusBarHeight(activity);
            // Child 0 is the layout inflated in the constructor, because coin views are added only
            // later in launchCoins.
            View root = view.getChildAt(0);
            if (root != null) {
                // Only the top padding changes; left, right and bottom keep their values.
                root.setPadding(root.getPaddingLeft(), sbh, root.getPaddingRight(), root.getPaddingBottom());

                /**
                 * We add a view on top of the root view
                 * that covers the status bar area with
                 * the status bar background color
                 */
                View sb = new View(view.getContext());
                sb.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sbh));
                sb.setBackgroundColor(ContextCompat.getColor(view.getContext(), ColorRes2.COLOR_STATUS_BAR));
                view.addView(sb);
            }
        } catch (Exception e) {
            /**
             * Better skip this than crash
             */
        }
    }

    /**
     * A zero height makes both the padding and the strip collapse to nothing.
     */
    public final int getStatusBarHeight(Activity activity) {
        if (isTranslucentStatusBar(activity)) {
            return StatusBarHelper.getHeight(activity);
        } else {
            return 0;
        }
    }

    public final boolean isTranslucentStatusBar(Activity activity) {
        // On API 19 and 20, translucency comes from FLAG_TRANSLUCENT_STATUS in the window
        // attributes.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            return (activity.getWindow().getAttributes().flags &
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else if (Build.VERSION.SDK_INT >= 21) {
            int attributes = activity.getWindow().getAttributes().flags;
            // Compares the whole visibility value, so this is true only when exactly
            // LAYOUT_FULLSCREEN and LAYOUT_STABLE are set; adding any other flag, such as
            // LIGHT_STATUS_BAR, makes it false.
            boolean isTranslucentStatus =
                    activity.getWindow().getDecorView().getSystemUiVisibility() ==
                            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            // The window must also draw system bar backgrounds; below API 19 the bar is never
            // treated as translucent.
            return isTranslucentStatus &&
                    ((attributes &
                            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                            == WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } else {
            return false;
        }
    }

}
