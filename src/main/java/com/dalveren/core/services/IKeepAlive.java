package com.dalveren.core.services;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Keeps the app alive in the background (a floating window and a foreground notification); found
 * through ARouter.
 */
public interface IKeepAlive extends IProvider {

    void setActivityKeepAlive(Activity activity, boolean requestPermission);

    void startKeepAlive();

    boolean isKeepAliveActive();

    void stopKeepAlive();
}
