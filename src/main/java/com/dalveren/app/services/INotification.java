/*
 * Contract for a push-notification provider found through ARouter. It covers registering and
 * unregistering push and showing a notification. It also supplies the activity classes for the
 * notification detail and settings screens and runs the permission, sound-migration and Play
 * services checks. Implementers supply only the abstract methods. Each default method is an alias
 * that forwards to one of them, so callers get the same behaviour under either name.
 */
package com.dalveren.app.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dalveren.app.pushnotification.NotificationData;
import com.dalveren.app.ui.base.BaseActivity;

public interface INotification extends IProvider {
    /**
     * Forwards to getNotificationSettingActivityClass, not to the detail class.
     */
    default Class<? extends Activity> getNotificationActivityClass() {
        return getNotificationSettingActivityClass();
    }

    /**
     * Asking for permission is the same call as checkNotificationPermission.
     */
    default void requestPermission(final FragmentActivity activity) {
        checkNotificationPermission(activity);
    }

    void showNotification(NotificationData notificationData);

    default Class<? extends Activity> getDetailActivityClass() {
        return getNotiDetectActivityClass();
    }

    /**
     * Uses getSettingActivityClass, a separate member from getNotificationSettingActivityClass, so
     * the two may return different classes.
     */
    default Class<? extends Activity> getSettingsActivityClass() {
        return getSettingActivityClass();
    }

    void registerPush(Context context);

    void unregisterPush(Context context);

    Class<? extends Activity> getSettingActivityClass();

    void checkNotificationSoundMigration(BaseActivity activity);

    /**
     * The observer receives whether the notification check should be shown.
     */
    void observeBusinessFeature(FragmentActivity activity, Observer<Boolean> observer);

    Class<? extends Activity> getNotiDetectActivityClass();

    Class<? extends Activity> getNotificationSettingActivityClass();

    void startNotiDetect(Context context, boolean isFoodTabAvailable);

    void checkNotificationPermission(FragmentActivity activity);

    void startNotificationSetting(Context context, Intent intent);

    /**
     * checkGmsNotification below passes the boolean result through unchanged.
     */
    boolean showGmsDialogIfNeeded(BaseActivity activity);

    String getPushServiceClassName();

    void onAppResumed(Context context);

    /**
     * The home screen registers itself while it is in front and drops itself when the user acts on
     * a notification.
     */
    void registerListener(Activity activity);

    void unregisterListener(Activity activity);

    // The callers' names for the members above.

    default String getServiceClassName() {
        return getPushServiceClassName();
    }

    /**
     * Same class as getDetailActivityClass, since both forward to getNotiDetectActivityClass.
     */
    default Class<? extends Activity> getNotificationDetectActivity() {
        return getNotiDetectActivityClass();
    }

    default Class<? extends Activity> getNotificationSettingsActivity() {
        return getNotificationSettingActivityClass();
    }

    default void openNotificationCheck(Context context, boolean isFoodTabAvailable) {
        startNotiDetect(context, isFoodTabAvailable);
    }

    default void openNotificationSettings(Context context, boolean isFoodTabAvailable) {
        startNotiDetect(context, isFoodTabAvailable);
    }

    default boolean checkGmsNotification(BaseActivity activity) {
        return showGmsDialogIfNeeded(activity);
    }

    default void observeNotificationCheck(FragmentActivity activity, Observer<Boolean> observer) {
        observeBusinessFeature(activity, observer);
    }

    default void openNotificationSetting(Context context, Intent intent) {
        startNotificationSetting(context, intent);
    }

    /**
     * This method and launchNotificationSetting are further aliases of startNotificationSetting
     * and pass the context and intent through unchanged.
     */
    default void launchNotiSettings(Context context, Intent intent) {
        startNotificationSetting(context, intent);
    }

    default void launchNotificationSetting(Context context, Intent intent) {
        startNotificationSetting(context, intent);
    }
}
