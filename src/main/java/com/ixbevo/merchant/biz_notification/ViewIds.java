/*
 * Holds resource IDs for the notification feature: a long run of raw integer IDs, then named
 * aliases to string resources from the app's R class. The aliases are grouped mostly as a title
 * followed by its numbered steps, or as a title paired with a description, and callers refer to
 * these names instead of reaching into R directly.
 */
package com.ixbevo.merchant.biz_notification;

import com.dalveren.app.R;

public final class ViewIds {
  /**
   * Each ID_ field is a compile-time constant, so any class that reads one gets the value copied
   * in when that class is compiled; a changed value here reaches it only after it is recompiled
   * too.
   */
  public static final int ID_a = 2131820983;

  public static final int ID_b = 2131821000;

  public static final int ID_c = 2131821031;

  public static final int ID_d = 2131821132;

  public static final int ID_e = 2131821173;

  public static final int ID_f = 2131824775;

  public static final int ID_g = 2131824776;

  public static final int ID_h = 2131824802;

  public static final int ID_i = 2131824803;

  public static final int ID_j = 2131824947;

  public static final int ID_k = 2131825055;

  public static final int ID_l = 2131825056;

  public static final int ID_m = 2131825057;

  public static final int ID_n = 2131825058;

  public static final int ID_o = 2131825059;

  public static final int ID_p = 2131825060;

  public static final int ID_q = 2131825061;

  public static final int ID_r = 2131825062;

  public static final int ID_s = 2131825063;

  public static final int ID_t = 2131825064;

  public static final int ID_u = 2131825065;

  public static final int ID_v = 2131825066;

  public static final int ID_w = 2131825067;

  public static final int ID_x = 2131825070;

  public static final int ID_y = 2131825071;

  public static final int ID_z = 2131825073;

  public static final int ID_A = 2131825074;

  public static final int ID_B = 2131825076;

  public static final int ID_C = 2131825077;

  public static final int ID_D = 2131825078;

  public static final int ID_E = 2131825079;

  public static final int ID_F = 2131825080;

  public static final int ID_G = 2131825081;

  public static final int ID_H = 2131825082;

  public static final int ID_I = 2131825083;

  public static final int ID_J = 2131825084;

  public static final int ID_K = 2131825086;

  public static final int ID_L = 2131825087;

  public static final int ID_M = 2131825088;

  public static final int ID_N = 2131825089;

  public static final int ID_O = 2131825090;

  public static final int ID_P = 2131825091;

  public static final int ID_Q = 2131825092;

  public static final int ID_R = 2131825093;

  public static final int ID_S = 2131825095;

  public static final int ID_T = 2131825096;

  public static final int ID_U = 2131825097;

  public static final int ID_V = 2131825098;

  public static final int ID_W = 2131825099;

  public static final int ID_X = 2131825100;

  public static final int ID_Y = 2131825101;

  public static final int ID_Z = 2131825103;

  public static final int ID_a0 = 2131825104;

  public static final int ID_b0 = 2131825105;

  public static final int ID_c0 = 2131825106;

  public static final int ID_d0 = 2131825107;

  public static final int ID_e0 = 2131825108;

  public static final int ID_f0 = 2131825110;

  public static final int ID_g0 = 2131825111;

  public static final int ID_h0 = 2131825112;

  public static final int ID_i0 = 2131825115;

  public static final int ID_j0 = 2131825116;

  public static final int ID_k0 = 2131825118;

  public static final int ID_l0 = 2131825121;

  public static final int ID_m0 = 2131825122;

  public static final int ID_n0 = 2131825123;

  public static final int ID_o0 = 2131825124;

  public static final int ID_p0 = 2131825125;

  public static final int ID_q0 = 2131825128;

  public static final int ID_r0 = 2131825129;

  public static final int ID_s0 = 2131825130;

  public static final int ID_t0 = 2131825131;

  public static final int ID_u0 = 2131825132;

  public static final int ID_v0 = 2131825133;

  public static final int ID_w0 = 2131825134;

  public static final int ID_x0 = 2131825135;

  public static final int ID_y0 = 2131825138;

  public static final int ID_z0 = 2131825139;

  public static final int ID_A0 = 2131825140;

  public static final int ID_B0 = 2131825141;

  public static final int ID_C0 = 2131825142;

  public static final int ID_D0 = 2131825145;

  public static final int ID_E0 = 2131825146;

  public static final int ID_F0 = 2131825147;

  public static final int ID_G0 = 2131825148;

  public static final int ID_H0 = 2131825149;

  public static final int ID_I0 = 2131825150;

  public static final int ID_J0 = 2131825151;

  public static final int ID_K0 = 2131825152;

  public static final int ID_L0 = 2131825153;

  public static final int ID_M0 = 2131825154;

  public static final int ID_N0 = 2131825155;

  public static final int ID_O0 = 2131825156;

  public static final int ID_P0 = 2131825157;

  public static final int ID_Q0 = 2131825158;

  public static final int ID_R0 = 2131825159;

  public static final int ID_S0 = 2131825160;

  public static final int ID_T0 = 2131825161;

  public static final int ID_U0 = 2131825162;

  public static final int ID_V0 = 2131825163;

  public static final int ID_W0 = 2131825164;

  public static final int ID_X0 = 2131825166;

  public static final int ID_Y0 = 2131825167;

  public static final int ID_Z0 = 2131825178;

  public static final int ID_a1 = 2131825179;

  public static final int ID_b1 = 2131825180;

  public static final int ID_c1 = 2131825181;

  public static final int ID_d1 = 2131825188;

  public static final int ID_e1 = 2131825189;

  public static final int ID_f1 = 2131825268;

  public static final int ID_g1 = 2131825269;

  public static final int ID_h1 = 2131825367;

  public static final int ID_i1 = 2131825368;

  public static final int ID_j1 = 2131827466;
    /**
     * From here on, each field aliases a string resource rather than holding a literal, so its
     * value is whatever the R class assigns at build time.
     */
    public static final int ACCOUNT_SETTINGS_TITLE = R.string.notiu_account_settings_title;
    public static final int ACCOUNT_SETTINGS_STEP = R.string.notiu_account_settings_step;
    /**
     * The upgrade guide is a title, two general steps and one further step kept as its own
     * resource, so that step can be used apart from the other two.
     */
    public static final int GMS_UPGRADE_TITLE = R.string.notiu_gms_upgrade_title;
    public static final int GMS_UPGRADE_STEP_1 = R.string.notiu_gms_upgrade_step_1;
    public static final int GMS_UPGRADE_STEP_2 = R.string.notiu_gms_upgrade_step_2;
    public static final int GMS_UPGRADE_SUNMI_STEP = R.string.notiu_gms_upgrade_sunmi_step;
    public static final int GUIDE_PAGE_TITLE = R.string.notiu_guide_page_title;
    public static final int LOCK_SCREEN_TITLE = R.string.notiu_lock_screen_title;
    public static final int LOCK_SCREEN_STEP_1 = R.string.notiu_lock_screen_step_1;
    public static final int LOCK_SCREEN_STEP_2 = R.string.notiu_lock_screen_step_2;
    public static final int LOCK_SCREEN_CHANNEL_FORMAT = R.string.notiu_lock_screen_channel_format;
    public static final int NETWORK_ERROR_TITLE = R.string.notiu_network_error_title;
    public static final int NETWORK_ERROR_STEP_1 = R.string.notiu_network_error_step_1;
    public static final int NETWORK_ERROR_STEP_2 = R.string.notiu_network_error_step_2;
    public static final int NOTI_TWINK_TITLE = R.string.notiu_noti_twink_title;
    public static final int NOTI_TWINK_STEP_1 = R.string.notiu_noti_twink_step_1;
    public static final int NOTI_TWINK_STEP_2 = R.string.notiu_noti_twink_step_2;
    public static final int NO_ACTION_TITLE = R.string.notiu_no_action_title;
    public static final int NO_ACTION_STEP_1 = R.string.notiu_no_action_step_1;
    public static final int NO_ACTION_STEP_2 = R.string.notiu_no_action_step_2;
    public static final int OVERWRITE_DIALOG_TITLE = R.string.notiu_overwrite_dialog_title;
    public static final int OVERWRITE_DIALOG_MESSAGE = R.string.notiu_overwrite_dialog_message;
    public static final int OVERWRITE_DIALOG_BUTTON = R.string.notiu_overwrite_dialog_button;
    public static final int UNSUPPORTED_TOAST = R.string.notiu_unsupported_toast;
    /**
     * Names from here on mix camelCase and snake_case with the upper-case names above; they are
     * referenced exactly as written, so renaming one means renaming every use.
     */
    public static final int autoFixToolTitle = R.string.notiu_auto_fix_tool_title;
    public static final int button_cancel = R.string.notiu_button_cancel;
    public static final int button_ok = R.string.notiu_button_ok;
    /**
     * Each of the four channel guides (group, priority, settings and toggle) is a title followed
     * by exactly three steps, Step1 to Step3.
     */
    public static final int channelGroupGuideTitle = R.string.notiu_channel_group_guide_title;
    public static final int channelGroupGuideStep1 = R.string.notiu_channel_group_guide_step1;
    public static final int channelGroupGuideStep2 = R.string.notiu_channel_group_guide_step2;
    public static final int channelGroupGuideStep3 = R.string.notiu_channel_group_guide_step3;
    /**
     * Toggle and priority items pair a Title with a Desc resource, while their how-to text lives
     * in the separate Guide resources that follow.
     */
    public static final int channelPriorityTitle = R.string.notiu_channel_priority_title;
    public static final int channelPriorityDesc = R.string.notiu_channel_priority_desc;
    public static final int channelPriorityGuideTitle = R.string.notiu_channel_priority_guide_title;
    public static final int channelPriorityGuideStep1 = R.string.notiu_channel_priority_guide_step1;
    public static final int channelPriorityGuideStep2 = R.string.notiu_channel_priority_guide_step2;
    public static final int channelPriorityGuideStep3 = R.string.notiu_channel_priority_guide_step3;
    public static final int channelSettingsGuideTitle = R.string.notiu_channel_settings_guide_title;
    public static final int channelSettingsGuideStep1 = R.string.notiu_channel_settings_guide_step1;
    public static final int channelSettingsGuideStep2 = R.string.notiu_channel_settings_guide_step2;
    public static final int channelSettingsGuideStep3 = R.string.notiu_channel_settings_guide_step3;
    public static final int channelToggleTitle = R.string.notiu_channel_toggle_title;
    public static final int channelToggleDesc = R.string.notiu_channel_toggle_desc;
    public static final int channelToggleGuideTitle = R.string.notiu_channel_toggle_guide_title;
    public static final int channelToggleGuideStep1 = R.string.notiu_channel_toggle_guide_step1;
    public static final int channelToggleGuideStep2 = R.string.notiu_channel_toggle_guide_step2;
    public static final int channelToggleGuideStep3 = R.string.notiu_channel_toggle_guide_step3;
    public static final int commonFixDesc = R.string.notiu_common_fix_desc;
    public static final int errorMessage = R.string.notiu_error_message;
    public static final int fcmTokenTitle = R.string.notiu_fcm_token_title;
    public static final int fcmVersionTitle = R.string.notiu_fcm_version_title;
    public static final int fcmVersionDesc = R.string.notiu_fcm_version_desc;
    public static final int footerLinkText = R.string.notiu_footer_link_text;
    public static final int footerText = R.string.notiu_footer_text;
    /**
     * The missing and update prompts each have one title and two message variants, a plain message
     * and a force message.
     */
    public static final int gms_missing_title = R.string.notiu_gms_missing_title;
    public static final int gms_missing_message = R.string.notiu_gms_missing_message;
    public static final int gms_missing_force_message = R.string.notiu_gms_missing_force_message;
    public static final int gms_update_title = R.string.notiu_gms_update_title;
    public static final int gms_update_message = R.string.notiu_gms_update_message;
    public static final int gms_update_force_message = R.string.notiu_gms_update_force_message;
    public static final int incomeOrderToggleTitle = R.string.notiu_income_order_toggle_title;
    public static final int incomeOrderToggleDesc = R.string.notiu_income_order_toggle_desc;
    public static final int keepAliveTitle = R.string.notiu_keep_alive_title;
    public static final int keepAliveDesc = R.string.notiu_keep_alive_desc;
    public static final int keepAliveSectionText = R.string.notiu_keep_alive_section_text;
    public static final int keep_alive_active = R.string.notiu_keep_alive_active;
    public static final int keep_alive_inactive = R.string.notiu_keep_alive_inactive;
    public static final int lockScreenShowTitle = R.string.notiu_lock_screen_show_title;
    public static final int lockScreenShowDesc = R.string.notiu_lock_screen_show_desc;
    public static final int mock_pn_failed = R.string.notiu_mock_pn_failed;
    public static final int mock_pn_sent = R.string.notiu_mock_pn_sent;
    public static final int mock_pn_sent_noti_off = R.string.notiu_mock_pn_sent_noti_off;
    public static final int netErrTitle = R.string.notiu_net_err_title;
    public static final int networkDelayToggleTitle = R.string.notiu_network_delay_toggle_title;
    /**
     * The enabled guide has two steps while the settings guide below it has three, so code walking
     * through steps cannot assume one fixed count.
     */
    public static final int notificationEnabledGuideTitle = R.string.notiu_notification_enabled_guide_title;
    public static final int notificationEnabledGuideStep1 = R.string.notiu_notification_enabled_guide_step1;
    public static final int notificationEnabledGuideStep2 = R.string.notiu_notification_enabled_guide_step2;
    public static final int notificationSettingsGuideTitle = R.string.notiu_notification_settings_guide_title;
    public static final int notificationSettingsGuideStep1 = R.string.notiu_notification_settings_guide_step1;
    public static final int notificationSettingsGuideStep2 = R.string.notiu_notification_settings_guide_step2;
    public static final int notificationSettingsGuideStep3 = R.string.notiu_notification_settings_guide_step3;
    public static final int oldSilentTitle = R.string.notiu_old_silent_title;
    public static final int oldSysToggleTitle = R.string.notiu_old_sys_toggle_title;
    public static final int oldSysToggleDesc = R.string.notiu_old_sys_toggle_desc;
    public static final int overviewItemText = R.string.notiu_overview_item_text;
    public static final int overwrite_sound_off_title = R.string.notiu_overwrite_sound_off_title;
    public static final int overwrite_sound_off_message = R.string.notiu_overwrite_sound_off_message;
    public static final int overwrite_sound_dialog_keep = R.string.notiu_overwrite_sound_dialog_keep;
    public static final int overwrite_sound_dialog_turn_off = R.string.notiu_overwrite_sound_dialog_turn_off;
    public static final int partnerNotiToggleTitle = R.string.notiu_partner_noti_toggle_title;
    public static final int partnerNotiToggleDesc = R.string.notiu_partner_noti_toggle_desc;
    /**
     * Three result labels, for passed, failed and warning, kept apart from the status strings
     * further down.
     */
    public static final int resultPassedText = R.string.notiu_result_passed_text;
    public static final int resultFailedText = R.string.notiu_result_failed_text;
    public static final int resultWarningText = R.string.notiu_result_warning_text;
    public static final int ringtoneSoundTitle = R.string.notiu_ringtone_sound_title;
    public static final int ringtoneSoundDesc = R.string.notiu_ringtone_sound_desc;
    public static final int ringtoneSoundGuideTitle = R.string.notiu_ringtone_sound_guide_title;
    public static final int ringtoneSoundGuideStep1 = R.string.notiu_ringtone_sound_guide_step1;
    public static final int ringtoneSoundGuideStep2 = R.string.notiu_ringtone_sound_guide_step2;
    public static final int ringtoneSoundGuideStep3 = R.string.notiu_ringtone_sound_guide_step3;
    public static final int send_mock_pn = R.string.notiu_send_mock_pn;
    public static final int send_mock_pn_countdown = R.string.notiu_send_mock_pn_countdown;
    public static final int silentModeTitle = R.string.notiu_silent_mode_title;
    public static final int silentModeDesc = R.string.notiu_silent_mode_desc;
    /**
     * The sound settings guide and the twink ID guide below each have two steps; the ringtone
     * guide above has three.
     */
    public static final int soundSettingsGuideTitle = R.string.notiu_sound_settings_guide_title;
    public static final int soundSettingsGuideStep1 = R.string.notiu_sound_settings_guide_step1;
    public static final int soundSettingsGuideStep2 = R.string.notiu_sound_settings_guide_step2;
    /**
     * Six status strings: checking, failed, init, invisible, passed and unknown; code that maps a
     * status to text needs one of these for every status it can show.
     */
    public static final int statusChecking = R.string.notiu_status_checking;
    public static final int statusFailed = R.string.notiu_status_failed;
    public static final int statusInit = R.string.notiu_status_init;
    public static final int statusInvisible = R.string.notiu_status_invisible;
    public static final int statusPassed = R.string.notiu_status_passed;
    public static final int statusUnknown = R.string.notiu_status_unknown;
    public static final int systemNotiToggleTitle = R.string.notiu_system_noti_toggle_title;
    public static final int systemNotiToggleDesc = R.string.notiu_system_noti_toggle_desc;
    public static final int triggerNotiToast = R.string.notiu_trigger_noti_toast;
    public static final int triggerNotiFoodToast = R.string.notiu_trigger_noti_food_toast;
    public static final int twinkIdGuideTitle = R.string.notiu_twink_id_guide_title;
    public static final int twinkIdGuideStep1 = R.string.notiu_twink_id_guide_step1;
    public static final int twinkIdGuideStep2 = R.string.notiu_twink_id_guide_step2;
}
