package com.ixtefen.andriod.appkit.eventbus;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventNotifier;

/**
 * The named events of the network bus: each posts under the key its listeners register with.
 */
public final class AppEventBus {

  private static final AppEventBus INSTANCE = new AppEventBus();

  public final EventNotifier<Object> instagramImagesLoaded = network("INSTAGRAM_IMAGE");
  public final EventNotifier<Object> videoGalleryLoaded =
      network("VIDEO_GALLERY_ALBUM_LOCAL_LOAD");
  public final EventNotifier<String> walletBarUpdate = network("ON_WALLET_BALANCE_UPDATE");
  public final EventNotifier<Object> featureToggleMapping =
      network("GET_FEATURE_TOGGLE_MAPPING_DONE");
  public final EventNotifier<Object> probeActionsLoaded = network("ACTION_PROBE_CONTENT_LOAD");
  public final EventNotifier<Object> sellerActionProbe =
      network("SELLER_ACTION_PROBE_CONTENT_LOAD");
  public final EventNotifier<Integer> reactPageDidMount = network("REACT_PAGE_DID_MOUNT");
  public final EventNotifier<Long> groupIdEvent = network("CHILD_ACTION_LIST_LOAD");
  public final EventNotifier<Object> actionPairEvent = network("ACTION_LIST_LOAD");
  public final EventNotifier<Object> languagePreSwitched = network("LANGUAGE_PRE_SWITCHED");
  public final EventNotifier<Object> meFeedsPageUpdate = network("ME_FEEDS_PAGE_UPDATE");
  public final EventNotifier<Object> unreadCountEvent = network("GET_NOTI_UNREAD_COUNT");
  public final EventNotifier<Object> folderBadgeEvent = network("GET_NOTI_FOLDERS_UNREAD_COUNT");
  public final EventNotifier<Object> badgeInfoEvent = network("ACTION_REQUIRED_BADGE_UPDATE");
  public final EventNotifier<Object> activityEvent = network("ACTIVITY_BADGE_UPDATE");
  public final EventNotifier<Object> chatUnreadCount = network("CHAT_BADGE_LOAD");
  public final EventNotifier<Object> downloadFailed = network("FILE_DOWNLOAD_ERROR");
  public final EventNotifier<Object> downloadProgress = network("FILE_DOWNLOAD_PROGRESS");
  public final EventNotifier<Object> downloadSuccess = network("FILE_DOWNLOAD_SUCCESS");
  public final EventNotifier<Object> actionRequiredEvent = network("NEW_ACTION_ARRIVED");

  private AppEventBus() {
  }

  public static AppEventBus getInstance() {
    return INSTANCE;
  }

  private static <T> EventNotifier<T> network(String key) {
    return new EventNotifier<>(key, EventBus.BusType.NETWORK_BUS);
  }
}
