package com.dalveren.biz_upgrade;

/**
 * Hard-coded string resource IDs for the upgrade screen.
 */
public final class StringIds {
    public static final int appName = 2131886437;
    public static final int upgradeButtonText = 2131887228;
    public static final int laterButtonText = 2131887229;

    /** Window animation of the download guide dialogs: the one the other upgrade dialogs use. */
    public static final int guide_dialog_window_animation = laterButtonText;
}
