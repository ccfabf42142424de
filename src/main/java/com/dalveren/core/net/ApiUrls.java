/*
 * Builds the app's endpoint URLs by string concatenation from three kinds of roots: fixed hosts
 * patched with the static envSuffix, base values fetched from the IApp service through ARouter,
 * and paths appended to those. Getters such as getNbMssAppApiUrl and getPartnerAppUrl call each
 * other, so every call re-reads IApp and envSuffix. The nested interfaces hold constant URLs that
 * are evaluated once, when each interface is first initialized. envSuffix and the IApp service
 * must therefore be ready before any of those fields is first read.
 */
package com.dalveren.core.net;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.core.services.IApp;

/**
 * 接口地址汇总
 */
public class ApiUrls {

  /**
   * Public and mutable. Getters see its current value, but constants in the nested interfaces keep
   * the value it had when they were first used. An empty string selects the unsuffixed hosts.
   */
  public static String envSuffix = "";

  public static String getNotificationBaseUrl() {
    return getNotificationApiUrl();
  }

  public static String getEnvSuffix() {
    return envSuffix;
  }

  public static String getAppSupportUrl() {
    return getNbMssAppApiUrl() + "AppSupportService/";
  }

  public static String getAirpayMisUrl() {
    String url = "https://apiv2.payments.example/mis/";
    return TextUtils.isEmpty(envSuffix) ? url : String.format(url.replace("apiv2", "apiv2%s"), envSuffix);
  }

  public static String getPartnerMssUrl() {
    String url = "https://api.partner%s.marketplace.example/mss/";
    return String.format(url, envSuffix);
  }

  public static String getAppHost() {
    return ARouter.getInstance().navigation(IApp.class).getCountry();
  }

  public static String getSuffix() {
    return envSuffix;
  }

  public static String getSecureHost() {
    IApp app = ARouter.getInstance().navigation(IApp.class);
    String host = app.getSessionId();
    if (!TextUtils.isEmpty(host)) {
      host = host.replaceFirst("http://", "https://");
    }
    return host;
  }

  public static String getShopeeBaseUrl() {
    return ARouter.getInstance().navigation(IApp.class).getAppName();
  }

  public static String getMssAppApiUrl() {
    String url = getShopeeBaseUrl();
    // The appended paths start with a slash, so the IApp value is used without a trailing one.
    return url + "/mss/app-api/";
  }

  public static String getNbMssAppApiUrl() {
    String url = getShopeeBaseUrl();
    return url + "/nb/mss/app-api/";
  }

  public static String getNotificationApiUrl() {
    String url = getSecureHost();
    // No separator is added, so the value from getSecureHost has to end in a slash.
    return url + "api/v4/notification/";
  }

  public static String getOnboardingUrl() {
    String url = getNbMssAppApiUrl();
    return url + "OnboardingServer/";
  }

  public static String getPartnerHostUrl() {
    String url = "https://partner%s/";
    // The suffix and the app host are joined with no separator and placed straight after
    // "partner", then a slash is appended.
    return String.format(url, envSuffix + getAppHost());
  }

  public static String getPartnerAppUrl() {
    String url = getMssAppApiUrl();
    return url + "PartnerAppServer/";
  }

  /**
   * Each field below calls the getters during interface initialization, so each is computed once
   * and never refreshed.
   */
  public interface OnboardingUrls {
    String generalConfigUrl = getOnboardingUrl() + "GetGeneralConfig";

    String spoofFacialCheckUrl = getOnboardingUrl() + "GetSpoofAndFacialCheck";
    String identityInfoOcrUrl = initIdentityInfoOcrUrl();

    private static String initIdentityInfoOcrUrl() {
      String verifyPinLocationUrl = getOnboardingUrl() + "VerifyPinLocation";
      String ktpInfoOcrUrl = getOnboardingUrl() + "GetKTPInfobyOCR";
      return getOnboardingUrl() + "GetIdentityInfoByOCR";
    }

    String s3UploaderUrl = initS3UploaderUrl();

    private static String initS3UploaderUrl() {
      String recommendAddressUrl = getOnboardingUrl() + "GetRecommendAddress";
      String placeInfoUrl = getOnboardingUrl() + "GetPlaceInfo";
      String selfOnboardingRequestListUrl = getOnboardingUrl() + "GetSelfOnboardingRequestList";
      return getMssAppApiUrl() + "MisUpload/S3Uploader";
    }

    String checkShopeeFoodAreaUrl = getOnboardingUrl() + "CheckShopeeFoodArea";

    String selectAddressUrl = getPartnerHostUrl() + "partner-app/select-address";
  }

  public interface ConsentUrls {
    String checkConsentUrl = getPartnerAppUrl() + "CheckConsent";
  }

  public interface ActionFolderUrls {
    String actionFolderPreviewUrl = getNotificationBaseUrl() + "get_action_folder_preview";
    String actionIdListUrl = getNotificationBaseUrl() + "get_action_id_list";
    String actionContentListUrl = getNotificationBaseUrl() + "get_action_content_list";
    String removeActivityUrl = getNotificationBaseUrl() + "remove_activity";
    String removeActionUrl = getNotificationBaseUrl() + "remove_action";
  }

  public interface NotificationUrls {
    String notificationSettingUrl = getPartnerAppUrl() + "GetNotificationSetting";
    String pnToggleListUrl = getNotificationBaseUrl() + "get_pn_toggle_list_v2";
    String setPnToggleUrl = getNotificationBaseUrl() + "set_pn_toggle_v2";
    String triggerUserNotiUrl = getAppSupportUrl() + "TriggerUserNoti";
  }

  public interface EditionStoreUrls {
    String submitEditStoreUrl = getNbMssAppApiUrl() + "EditionStoreServer/SubmitEditStore";
    String applicationListUrl = getNbMssAppApiUrl() + "EditionStoreServer/GetApplicationListByTob";

    boolean editStoreLimitChecked = initEditStoreLimitChecked();

    private static boolean initEditStoreLimitChecked() {
      String checkEditStoreLimitUrl =
          ApiUrls.getNbMssAppApiUrl() + "EditionStoreServer/CheckEditStoreLimit";
      return true;
    }
  }

  public interface MonitorUrls {
    String reportMetricUrl = getAppSupportUrl() + "ReportAppMonitorMetric";
  }

  public interface HelpCenterUrls {
    String helpCenterUuidUrl = ApiUrls.getPartnerAppUrl() + "GetFoodHelpCenterUUID";

    /**
     * Replaces ".test" with the suffix; with an empty suffix the host becomes
     * help.cs.food.example.
     */
    String helpCenterHost =
        "help.cs.test.food.example".replace(".test", ApiUrls.getEnvSuffix());
  }

  public interface OfflineTokenUrls {
    String offlineTokenUrl = getMssAppApiUrl() + "mss_auth_server/get_offline_token";
  }
}
