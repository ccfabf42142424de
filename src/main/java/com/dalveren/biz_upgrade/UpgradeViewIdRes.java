package com.dalveren.biz_upgrade;

import com.dalveren.app.R;

/**
 * View ids of the one- and two-button upgrade dialog layouts.
 */
public final class UpgradeViewIdRes {
    public static final int titleText = R.id.upgrade_title_text;
    public static final int subtitleText = R.id.upgrade_subtitle_text;
    public static final int messageText = R.id.upgrade_message_text;
    public static final int iconImage = R.id.upgrade_icon_image;
    public static final int singleButton = R.id.upgrade_single_button;
    public static final int primaryButton = R.id.upgrade_primary_button;
    public static final int secondaryButton = R.id.upgrade_secondary_button;

    private UpgradeViewIdRes() {
    }
}
