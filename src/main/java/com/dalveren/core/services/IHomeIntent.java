/*
 * ARouter provider contract for reaching the home screen. Callers get an IntentBuilder from an
 * activity or a plain context and set data and action through chained calls. They then either take
 * the finished Intent or start it directly.
 */
package com.dalveren.core.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IHomeIntent extends IProvider {

    interface IntentBuilder {
        IntentBuilder setData(String data);

        IntentBuilder setAction(String action);

        /**
         * Get the result intent.
         */
        Intent get();

        void start();
    }

    IntentBuilder intentBuilderFrom(Activity from);

    IntentBuilder intentBuilder(Context from);

    /**
     * Get target activity class.
     */
    Class<? extends Activity> getTargetActivity();
}
