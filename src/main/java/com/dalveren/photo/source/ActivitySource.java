/*
 * A PhotoSource backed by an Activity, which also serves as its Context. startForResult launches
 * through startActivityForResult, so the result returns to that activity with the given request
 * code.
 */
package com.dalveren.photo.source;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivitySource extends PhotoSource {
    public Activity activity;

    public ActivitySource(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void startForResult(Intent intent, int reqeustCode) {
        activity.startActivityForResult(intent, reqeustCode);
    }
}
