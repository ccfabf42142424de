/*
 * AndroidAnnotations-style subclass of DeviceInfoView that is built in code. build constructs it
 * and calls onFinishInflate itself, which notifies viewNotifier once before the parent's
 * onFinishInflate runs.
 */
package com.dalveren.app.ui.setting.deviceinfo;

import android.content.Context;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DeviceInfoView_ extends DeviceInfoView implements HasViews {
    /**
     * Guards onFinishInflate so viewNotifier fires only on the first call.
     */
    public boolean alreadyInflated = false;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public static DeviceInfoView build(Context context) {
        DeviceInfoView_ instance = new DeviceInfoView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public DeviceInfoView_(Context context) {
        super(context);
        init_();
    }

    public final void init_() {
        // Makes viewNotifier the current notifier and restores the previous one right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            viewNotifier.notifyViewChanged(this);
        }

        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }
}
