package com.dalveren.biz_upgrade;

import com.dalveren.app.R;

/**
 * String resources of the upgrade dialogs and the store / browser download guide.
 */
public final class StringRes2 {
    public static final int open_market_failed = R.string.upgrade_open_market_failed;
    public static final int guide_dialog_title = R.string.upgrade_guide_dialog_title;
    public static final int guide_download_google_play_message = R.string.upgrade_guide_download_google_play_message;
    public static final int guide_download_browser_message = R.string.upgrade_guide_download_browser_message;
    public static final int guide_dialog_button = R.string.upgrade_guide_dialog_button;
    public static final int defaultTitle = R.string.upgrade_default_title;
    public static final int defaultDescription = R.string.upgrade_default_description;
    public static final int versionTitle = R.string.upgrade_version_title;
    public static final int updateNowText = R.string.upgrade_update_now;
    public static final int upgradeText = R.string.upgrade_upgrade;
    public static final int laterText = R.string.upgrade_later;
    public static final int confirmText = R.string.upgrade_confirm;
    public static final int cancelText = R.string.upgrade_cancel;

    private StringRes2() {
    }
}
