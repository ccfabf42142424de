/*
 * Contract for showing a coin animation that counts from currentCoins up by coinsToAdd and reports
 * collect and finish through an AnimationCallback, to be called on the UI thread.
 */
package com.dalveren.addon.coinanimation;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import com.dalveren.addon.coinanimation.proto.AnimationCallback;

public interface CoinAnimator {

    @UiThread
    void showAnimation(ViewGroup host,
                       long currentCoins, long coinsToAdd,
                       AnimationCallback callback);

    /**
     * Finds its own host inside the activity and may throw when it cannot.
     */
    @UiThread
    void showAnimationOnActivity(Activity activity,
                                 long currentCoins, long coinsToAdd,
                                 AnimationCallback callback) throws IllegalArgumentException;
}
