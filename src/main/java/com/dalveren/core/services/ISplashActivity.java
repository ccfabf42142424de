package com.dalveren.core.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dalveren.navigator.routing.BaseRoute;

public interface ISplashActivity extends IProvider {

    /**
     * Chainable setters; get() only builds the Intent, and unlike IHomeIntent there is no start(),
     * so the caller launches it.
     */
    interface SplashIntentBuilder {
        SplashIntentBuilder setData(String data);

        SplashIntentBuilder setAction(String action);

        SplashIntentBuilder setRequestCode(int requestCode);

        SplashIntentBuilder setExtra(String text);

        SplashIntentBuilder setAnimated(boolean animated);

        SplashIntentBuilder setFlags(int flags);

        /**
         * The start's origin (e.g. "setting"), carried as the data (redirect) extra.
         */
        default SplashIntentBuilder setFrom(String from) {
            return setData(from);
        }

        /**
         * Same as setAnimated: the boolean flag of the builder.
         */
        default SplashIntentBuilder setFlag(boolean flag) {
            return setAnimated(flag);
        }

        /**
         * The home route (tab) to open, same as setAction.
         */
        default SplashIntentBuilder setHomeRoute(String homeRoute) {
            return setAction(homeRoute);
        }

        /**
         * Get the result intent.
         */
        Intent get();
    }

    SplashIntentBuilder intentBuilderFrom(Activity from);

    SplashIntentBuilder intentBuilder(Context from);

    default SplashIntentBuilder createIntentBuilder(Context from) {
        return intentBuilder(from);
    }

    /**
     * Get splash activity intent for activity start.
     */
    Intent getSplashIntent(@NonNull Context context);

    /**
     * Takes a non-null SimpleCallback, which receives no arguments.
     */
    void addCallback(@NonNull SimpleCallback callback);

    void showSplash();

    /**
     * Get target activity class.
     */
    Class<? extends Activity> getTargetActivity();

    /**
     * The splash activity class, which getTargetActivity gives.
     */
    default Class<? extends Activity> getSplashActivityClass() {
        return getTargetActivity();
    }

    BaseRoute getRouter();
}
