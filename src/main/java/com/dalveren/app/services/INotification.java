package com.dalveren.app.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dalveren.app.pushnotification.NotificationData;
import com.dalveren.app.ui.base.BaseActivity;

/**
 * ARouter provider for notifications; callers get it by interface type.
 */
public interface INotification extends IProvider {
    void prepare(Context context);

    void refresh(Context context);

    void open(Context context, boolean tabPage);

    /**
     * Returns a class rather than an instance, so callers can build an Intent for it.
     */
    Class<? extends Activity> getNotificationActivityClass();

    void onActivityCreated(BaseActivity baseActivity);

    /**
     * The observer receives whether the upgrade alert should be shown.
     */
    void observeUpgradeAlert(FragmentActivity fragmentActivity, Observer<Boolean> showUpgradeAlert);

    void requestPermission(final FragmentActivity activity);

    boolean isNotificationEnabled(BaseActivity baseActivity);

    void handleIntent(Context context, Intent intent);

    void showNotification(NotificationData notificationData);

    Class<? extends Activity> getDetailActivityClass();

    Class<? extends Activity> getSettingsActivityClass();

    String getChannelId();
}
