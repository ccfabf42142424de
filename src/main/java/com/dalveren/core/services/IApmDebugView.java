/*
 * ARouter provider contract for a debug view that can be shown, checked for visibility, and
 * attached to an activity.
 */
package com.dalveren.core.services;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IApmDebugView extends IProvider {
    void showDebugView();

    boolean isDebugViewShown();

    void attachToActivity(Activity activity);
}
