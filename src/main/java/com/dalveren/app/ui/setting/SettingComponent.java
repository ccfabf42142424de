/*
 * Dagger component interface for the settings screens, extending ActivityComponent. Each method
 * takes one concrete activity, view or fragment and fills its injected members from the
 * component's graph. A screen builds the component in onCreateComponent and then calls its
 * matching method, as CustomerServiceActivity does with injectCustomerService and
 * ForbiddenActivity with injectForbidden. Activities and their content views get separate methods
 * because injection is declared per parameter type.
 */
package com.dalveren.app.ui.setting;

import com.dalveren.app.activity.ActivityComponent;
import com.dalveren.app.ui.setting.CustomerService.CustomerServiceActivity;
import com.dalveren.app.ui.setting.CustomerService.CustomerServiceContent;
import com.dalveren.app.ui.setting.ForbiddenZone.ConfigFeatureToggleActivity;
import com.dalveren.app.ui.setting.ForbiddenZone.FZDeviceInfoServiceActivity;
import com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenActivity;
import com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneActivity;
import com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneView2;
import com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneView4;
import com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneView5;
import com.dalveren.app.ui.setting.ForbiddenZone.MoreReactNativeSettingsActivity;
import com.dalveren.app.ui.setting.ForbiddenZone.SwitchServerActivity;
import com.dalveren.app.ui.setting.ForbiddenZone.fzlogger.FZLoggerActivity;
import com.dalveren.app.ui.setting.ForbiddenZone.fzlogger.FZLoggerDetailActivity;
import com.dalveren.app.ui.setting.ForbiddenZone.fzlogger.FZLoggerView;
import com.dalveren.app.ui.setting.ForbiddenZone.fzlogger.FZLoggerView2;
import com.dalveren.app.ui.setting.ForbiddenZone.performance.PerformanceActivity;
import com.dalveren.app.ui.setting.ForbiddenZone.performance.PerformanceView;
import com.dalveren.app.ui.setting.ForbiddenZone.view.ForbiddenZoneView;
import com.dalveren.app.ui.setting.about.AboutActivity;
import com.dalveren.app.ui.setting.about.AboutView;
import com.dalveren.app.ui.setting.contextualizeForbiddenZone.ui.ContextualizeForbiddenActivity;
import com.dalveren.app.ui.setting.deviceinfo.DeviceInfoActivity;
import com.dalveren.app.ui.setting.deviceinfo.DeviceInfoView;
import com.dalveren.app.ui.setting.emailnotification.EmailNotificationActivity;
import com.dalveren.app.ui.setting.emailnotification.EmailNotificationFragment;
import com.dalveren.app.ui.setting.language.LanguageSettingActivity;
import com.dalveren.app.ui.setting.language.LanguageSettingLayout;
import com.dalveren.app.ui.setting.notificationsound.NotificationSoundFragment;
import com.dalveren.app.ui.setting.notificationsound.NotificationSoundsActivity;
import com.dalveren.app.ui.setting.privacy.PrivacyActivity;
import com.dalveren.app.ui.setting.privacy.PrivacySettingView;

/**
 * Component for all general settings pages
 */
public interface SettingComponent extends ActivityComponent {

    /**
     * Dagger fills the fields of the declared parameter type and its supertypes, so a
     * CustomerServiceView can be passed here, but fields declared only on that subclass would stay
     * unset.
     */
    void injectCustomerServiceContent(CustomerServiceContent customerServiceContent);

    /**
     * Types used here without an import, such as LogoutDialogView and EmailSettingView, resolve to
     * this package by Java's rules.
     */
    void injectSwitchServer(SwitchServerActivity switchServerActivity);

    void injectLogoutDialogView(LogoutDialogView logout);

    void injectFZLoggerDetail(FZLoggerDetailActivity fzLoggerDetailActivity);

    void injectFZLoggerDetailContent(FZLoggerView fzLoggerView);

    /**
     * Called by ForbiddenActivity right after the component is built in onCreateComponent.
     */
    void injectForbidden(ForbiddenActivity forbiddenActivity);

    void injectMoreReactNativeSettings(MoreReactNativeSettingsActivity moreReactNativeSettingsActivity);

    void injectPrivacyContent(PrivacySettingView privacyView);

    void injectPrivacy(PrivacyActivity privacy);

    void injectSettingsContent(EmailSettingView emailSettingView);

    /**
     * The parameter name matches its type name, but it only labels the argument and does not
     * change what is injected.
     */
    void injectForbiddenZoneView(ForbiddenZoneView ForbiddenZoneView);

    void injectNotificationBatch(NotificationBatchActivity notificationBatchActivity);

    void injectNotificationSounds(NotificationSoundsActivity notificationSoundsActivity);

    void injectAbout(AboutActivity aboutActivity);

    void injectEmailNotification(EmailNotificationActivity emailNotificationActivity);

    void injectPerformance(PerformanceActivity performanceActivity);

    void injectFontSelection(FontSelectionActivity fontSelectionActivity);

    void injectEmailNotificationContent(EmailNotificationFragment emailNotificationFragment);

    void injectForbiddenZone(ForbiddenZoneActivity forbiddenZoneActivity);
    /**
     * ConfigFeatureToggleActivity_ extends the accepted type, so its instances can be passed,
     * though only members visible on ConfigFeatureToggleActivity are filled.
     */
    void injectConfigFeatureToggle(ConfigFeatureToggleActivity activity);
    void injectFZLoggerContent(FZLoggerView2 fzLoggerView2);
    void injectFZLogger(FZLoggerActivity fzLoggerActivity);
    /**
     * Likewise accepts FZDeviceInfoServiceActivity_ instances through their superclass type.
     */
    void injectFZDeviceInfoService(FZDeviceInfoServiceActivity fzDeviceInfoServiceActivity);
    void injectContextualizeForbidden(ContextualizeForbiddenActivity activity);
    void injectForbiddenZoneContent(ForbiddenZoneView2 forbiddenZone);
    void injectNotificationSoundsContent(NotificationSoundFragment fragment);
    /**
     * Takes ForbiddenZoneView4, the type that ForbiddenActivity keeps as its content.
     */
    void injectForbiddenContent(ForbiddenZoneView4 forbiddenZone);
    void injectLanguageSettingContent(LanguageSettingLayout languageSettingLayout);
    void injectDeviceInfo(DeviceInfoActivity deviceInfoActivity);
    void injectDeviceInfoContent(DeviceInfoView deviceInfoView);
    void injectForbiddenZoneMenu(ForbiddenZoneView5 forbiddenZone);
    void injectPerformanceContent(PerformanceView performanceView);
    /**
     * Views and fragments have their own methods, separate from their host activity's, since
     * injecting an activity does not reach the views it creates.
     */
    void injectAboutView(AboutView aboutView);

    /**
     * Called by CustomerServiceActivity from onCreateComponent once build() has produced the
     * component.
     */
    void injectCustomerService(CustomerServiceActivity customerServiceActivity);

    // ****language setting***
    void injectLanguageSetting(LanguageSettingActivity languageSettingActivity);
}
