/*
 * Holds parsed application settings as public fields, most of them maps from a String key to the
 * value of one setting. Nothing here reads or changes the data. StagFactory returns
 * SettingConfig$TypeAdapter for this class, and callers read the fields directly. Every field
 * starts null, and all map values are boxed or object types, so a missing key yields null rather
 * than a default.
 */
package com.dalveren.app.data.store.setting;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingConfig {

  /**
   * Unboxing a lookup from any Integer, Boolean or Long map, as in int n =
   * chatShortcutCount.get(k), throws NullPointerException when the key is absent, so callers need
   * a null check or getOrDefault.
   */
  public Map<String, Integer> chatShortcutCount;
  public HashMap<String, Integer> inactiveCeilingDays;
  public HashMap<String, Integer> maxShippingDays;
  public HashMap<String, Integer> tcpTimeout;
  /**
   * This field and tcp_ping_interval_time_in_seconds are separate fields of the same type. Nothing
   * here links them, so filling one leaves the other null.
   */
  public HashMap<String, Integer> tcpPingIntervalTimeInSeconds;
  public HashMap<String, String> upgradeInfo;
  public HashMap<String, String> upgradeTitle;
  public Map<String, Integer> loginSignupErrorTrackingSampleRate;
  public Map<String, Integer> tcpConnectionErrorTrackingSampleRate;
  public Map<String, Integer> pickUpStartDateOffset;
  public Map<String, Integer> defaultDaysToShip;
  public Map<String, Integer> cancellationDueDateOffSet;
  public Map<String, Integer> deliveryDoneDateOffset;
  public Map<String, Boolean> c2cReturnEnabled;
  public Map<String, Boolean> b2cReturnEnabled;
  public Map<String, Boolean> c2cReturnOfficialEnabled;
  public Map<String, Integer> gaLocalDispatchPeriod;
  /**
   * Two-level map: the outer key selects an inner map of String pairs, so a lookup needs two get
   * calls, and either one can return null.
   */
  public Map<String, Map<String, String>> chatImageUploadFileServer;
  public Map<String, Map<String, String>> chatImageDownloadFileServer;
  public Map<String, Boolean> mySaleNewStringsEnabled;
  public Map<String, Map<String, Boolean>> nativeHomePageToggle;
  public Map<String, Integer> selfKillInterval;
  /**
   * When the Gson in use has StagFactory registered, DTSConfig values are read with the adapter it
   * creates. The same holds for the CategoryRecommendationActive, ImageConfig and
   * PageBlankMonitorConfig values below.
   */
  public Map<String, DTSConfig> itemDTSConfig;
  public Map<String, Integer> reportResponseTimePercent;

  public Map<String, Boolean> async_inflate_enable;

  public Map<String, Boolean> isBundleEnabled;
  public Map<String, Boolean> keepAliveEnabled;
  public Map<String, Boolean> nonIntegratedMallReturnEnabled;
  public Map<String, Integer> categoryLevel;
  public Map<String, CategoryRecommendationActive> categoryRecommendationActive;
  public Map<String, Boolean> categoryRecommendationEnabled;

  public Map<String, Boolean> showEReceipt;

  public Map<String, Boolean> certPinningEnabled;
  public HashMap<String, Integer> hashTagWarning;

  public Map<String, Integer> locationDialogDismissIntervalMillis;

  public Map<String, Integer> bundleSyncPeriod;
  public Map<String, Integer> bundleSyncPeriodBelowAndroidM;

  public HashMap<String, Boolean> c2cReverseLogistics711Enabled;

  public HashMap<String, String> themeImageOne;

  public HashMap<String, String> themeImageTwo;

  public HashMap<String, Integer> themStartTime;

  public HashMap<String, Integer> themEndTime;

  public HashMap<String, Boolean> isProductWeightOptional;

  public HashMap<String, Boolean> showProductWeight;

  public Map<String, Boolean> productDimension;

  public Map<String, SalesforceConfigs> salesforceChatConfigs;

  public Map<String, ShopeeCreditConfigs> shopeeCreditConfigs;

  public Map<String, Boolean> showMallTab;

  public Map<String, Boolean> showMallTabAnimationInAppStart;

  public Map<String, Boolean> hideReturnRefundText;

  public Map<String, Boolean> showToShipFilters;

  public Map<String, Boolean> orderListReturnRefundSupported;

  public Map<String, Boolean> showMePageReferral;

  public Map<String, Boolean> showMePageGroupBuy;

  public Map<String, String> mallTooltipText;

  public Map<String, Integer> isMallTabRN;

  public Map<String, Integer> isHomeTabRN2;

  /**
   * Long values, so numbers above Integer.MAX_VALUE fit here, unlike in the Integer maps.
   */
  public Map<String, Long> homeRNVersion;

  public Map<String, Long> mallRNVersion;

  public Map<String, Boolean> coinAnimationEnabled2;

  public Map<String, String> coinMultiplierString;

  public Map<String, Boolean> trackerSTO;

  public Map<String, Integer> trackingAppPerfSampleRate;

  public Map<String, Integer> trackingRAMUsageSampleRate;

  public Map<String, Long> ramUsageMonitorInterval;

  public Map<String, Integer> trackingInternalStorageUsageSampleRate;

  /**
   * config if FirebasePerformance set the extra attr
   */
  public Map<String, Boolean> firebasePerfAttrEnabled;

  public Map<String, Boolean> enableStackManager;

  public Map<String, Boolean> should_monitor_error_code_for_api;

  public Map<String, Boolean> should_report_request_id_for_monitor;

  public Map<String, Boolean> map_url_cid_for_monitor;

  public Map<String, List<String>> blacklist_url_regex_for_monitor;

  public Map<String, Boolean> launch_optimize_merchant_home_open;

  public Map<String, Boolean> launch_task_optimize_enable;

  public Map<String, Integer> dataPointPeriod2;

  public Map<String, Integer> dataPointOn2;

  public Map<String, Integer> googlePlacesTimeoutPeriod;

  public Map<String, Integer> splitBundleOn4;

  public Map<String, Boolean> use_http_request_notification;

  public Map<String, List<NotiFolderConfig>> noti_ar_folder;

  public Map<String, List<String>> supportedLanguage;

  /**
   * Seven maps share ImageConfig as their value type, and StagFactory supplies its adapter.
   */
  public HashMap<String, ImageConfig> avatarConfig;

  public HashMap<String, ImageConfig> productImageConfig;

  public HashMap<String, ImageConfig> imageSearchConfig;

  public HashMap<String, ImageConfig> shopBannerConfig;

  public HashMap<String, ImageConfig> shopCoverConfig;

  public HashMap<String, ImageConfig> sharingImageConfig;

  public HashMap<String, ImageConfig> chatImageConfig;

  public Map<String, RnConfig> rnConfig;

  public HashMap<String, String> categoriesPath;

  public HashMap<String, Integer> maxVariations;

  public HashMap<String, Integer> minVersion;

  public HashMap<String, Integer> currentVersion;

  public HashMap<String, Integer> productTitleMaxlen;

  public HashMap<String, Integer> productDesMinlen;

  public HashMap<String, Integer> productDesMallMinlen;

  public HashMap<String, Integer> requestTimeout;

  /**
   * Both price bounds are stored as Strings, so a caller has to parse them before comparing.
   */
  public HashMap<String, String> priceMin;

  public HashMap<String, String> priceMax;

  public HashMap<String, Boolean> showFirstMessageScam;

  public Map<String, String> mobileNumberChangedHelpUrl;

  public Map<String, String> digitalSignatureSdkHostKey;

  public Map<String, Integer> profileNickNameMaxLength;

  public Map<String, Boolean> eMoneyEnabled;

  public Map<String, Integer> delayOrderReceivedButtonHour;

  public Map<String, Boolean> hideOrderReceived;

  public Map<String, String> digitalSignatureSdkFingerprintHost;

  public HashMap<String, Boolean> sslEnabled;

  public Map<String, Integer> returnRefundDueDateOffset;

  public HashMap<String, Boolean> shopSettingRN;

  public HashMap<String, Boolean> enableYoutubePlayer;

  public HashMap<String, Boolean> videoEnabled;

  public HashMap<String, Boolean> wholesaleEnabled;

  public HashMap<String, Boolean> permissionPopupEnabled;

  public HashMap<String, Boolean> policeScamUpdateEnabled;

  public HashMap<String, Boolean> offlinePaymentDefaultOn;

  public HashMap<String, Integer> tcp_expiry_interval;

  public Map<String, Boolean> hidePhonePublicOption;

  public HashMap<String, Boolean> requestReturn;

  /**
   * Entries here are separate from the static VideoConfig.videoConfig instance, and nothing here
   * falls back to it.
   */
  public HashMap<String, VideoConfig> videoConfig;

  public HashMap<String, Boolean> hideFeedback;

  public HashMap<String, Boolean> buyerRatingEnabled;

  public HashMap<String, Boolean> searchRecipientEnabled;

  public HashMap<String, Boolean> myPerformanceEntryVisible;

  public HashMap<String, Integer> tcp_ping_interval_time_in_seconds;

  public HashMap<String, Boolean> vacationModeEnabled;

  public HashMap<String, Boolean> showFullAddress;

  public HashMap<String, Boolean> allowSelfArrange;

  public HashMap<String, Boolean> allowLogistics;

  public HashMap<String, Boolean> allowShippingDays;

  public HashMap<String, Boolean> allowMyIncome;

  /**
   * Each value is a List<Long>, so a contains check must pass a Long: list.contains(5) boxes 5 to
   * an Integer and returns false even when 5L is present.
   */
  public Map<String, List<Long>> hideStockInMakeOfferShopIds;

  public HashMap<String, Boolean> barcodeScanner;

  public HashMap<String, Boolean> cancelOrder;

  public HashMap<String, Boolean> changePaymentMethod;

  public HashMap<String, Boolean> orderReceive;

  public HashMap<String, Boolean> changeLogistics;

  public HashMap<String, Integer> paymentConfirmTime;

  public HashMap<String, Boolean> coinEnabled;

  public HashMap<String, Boolean> extendShipping;

  public HashMap<String, Boolean> allowBACheck;

  public HashMap<String, Boolean> fbBackgroundSharingOn;

  public HashMap<String, Integer> wholesaleMaxTier;

  public HashMap<String, Boolean> allowGCM1;

  public HashMap<String, Boolean> allowZalsabexLogin;

  public HashMap<String, Boolean> showShareFbPage;

  public HashMap<String, Boolean> postAddItemListenToServer;

  public HashMap<String, Boolean> prefillPrice;

  public HashMap<String, Integer> maxHashTag;

  public Map<String, Integer> imageSearchPhotoLibRatio;

  public Map<String, Integer> imageSearchPhotoLibMinSize;

  public HashMap<String, Boolean> aggressiveCache2;

  public HashMap<String, Boolean> biEnabled2;

  /**
   * Each entry is parsed by PageBlankMonitorConfig$TypeAdapter, so a value that is not a JSON
   * object becomes null. PageBlankMonitorConfig.defaultPageConfig is a ready-made instance, but
   * nothing here falls back to it.
   */
  public Map<String, PageBlankMonitorConfig> page_blank_monitor;

  public Map<String, AptLogConfig> aptLog;

  public HashMap<String, Integer> codArrangePickUpDelayInSeconds;

  public Map<String, Integer> defaultDaysToShipPreOrder;

  public Map<String, Integer> long_ring_tone_min_size;

  public Map<String, Integer> chatTextMaxLength;

  public Map<String, List<String>> deep_link_url_white_list;

  public HashMap<String, Boolean> imageEditingOn;

  public HashMap<String, Integer> lastestVersionPromptCheckDays;

  public HashMap<String, Integer> mallImageMinHeight;

  public HashMap<String, Integer> mallImageMinWidth;

  public HashMap<String, Integer> mallMinImageCount;

  public Map<String, Integer> metaManifestEnabled;

  /**
   * Another two-level String map, looked up with the same two get calls as
   * chatImageUploadFileServer.
   */
  public Map<String, Map<String, String>> monitoringSettings;

  /**
   * JsonObject values keep the raw JSON tree unbound, so their contents are only checked when a
   * caller reads members from them.
   */
  public HashMap<String, JsonObject> newRules;

  /**
   * This field sits beside productDesMinlen and productDesMallMinlen, but nothing here checks that
   * a minimum stays below the maximum for the same key.
   */
  public Map<String, Integer> productDesMaxLen;

  public HashMap<String, Boolean> reviseShippingFee;

  public HashMap<String, Integer> rnProductDetailPercent;

  public Map<String, Boolean> tssEnable;
}
