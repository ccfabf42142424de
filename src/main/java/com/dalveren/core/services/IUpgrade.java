package com.dalveren.core.services;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IUpgrade extends IProvider {
    /**
     * Check update
     */
    void checkUpdate(Context context);

    /**
     * Whether has updates
     */
    boolean hasUpdate(Context context);

    /**
     * Whenever must to enforce update
     */
    boolean isForceUpdate(final Context context);

    String getVersionName();

    /**
     * Every query here takes a Context; getVersionName is the only one that needs none.
     */
    String getUpdateMessage(final Context context);

    /**
     * The version number of the available update, as getUpdateMessage gives it.
     */
    default String getLatestVersion(final Context context) {
        return getUpdateMessage(context);
    }

    void showUpdateDialog(final Context context);

    void startUpgrade(final Context context);

    /**
     * Show a upgrading view
     */
    void showUpgradeFragment(final FragmentActivity activity);

    /**
     * Needs a FragmentActivity rather than a Context, like showUpgradeFragment.
     */
    void checkUpgradeOnLaunch(final FragmentActivity fragmentActivity);
}
