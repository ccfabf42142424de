package com.ixtefen.andriod.appkit.eventbus;

import com.ixtefen.android.appkit.eventbus.EventRegistrar;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands each owner of event-bus listeners its registrar: the class that registers the owner's
 * listeners, made with the owner as its one constructor argument. An owner whose listeners no
 * class registers gets an empty registrar.
 */
public final class EventHandlerFactory {

  /** Owner class name to the name of the class registering its listeners. */
  private static final Map<String, String> HANDLERS = new HashMap<>();

  static {
    HANDLERS.put("com.dalveren.app.ui.setting.language.LanguageSettingPresenter",
        "com.dalveren.app.ui.setting.language.LanguageSettingActionBarListener");
    HANDLERS.put("com.dalveren.chat.sdk.ui.chatroom.BizChatPresenter",
        "com.dalveren.chat.sdk.ui.chatroom.BizChatPresenterEventHandler");
    HANDLERS.put("com.dalveren.app.util.friends.ContactSyncManager",
        "com.dalveren.app.util.friends.FriendsEventRegistrar");
    HANDLERS.put("com.dalveren.app.ui.filepreview.FilePreviewPresenter",
        "com.dalveren.app.ui.filepreview.FilePreviewBusSubscriber");
    HANDLERS.put("com.dalveren.app.ui.setting.ForbiddenZone.fzlogger.TagListPresenter",
        "com.dalveren.app.ui.setting.ForbiddenZone.fzlogger.SearchEventSubscriber");
    HANDLERS.put("com.dalveren.app.ui.setting.ForbiddenZone.fzlogger.FZLoggerPresenter",
        "com.dalveren.app.ui.setting.ForbiddenZone.fzlogger.DetailClickSubscriber");
    HANDLERS.put("com.dalveren.app.ui.setting.ForbiddenZone.FeatureToggleSearchPresenter",
        "com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneEventSubscriber");
    HANDLERS.put("com.dalveren.app.ui.setting.privacy.PrivacyPresenter",
        "com.dalveren.app.ui.setting.privacy.PrivacyEventListener");
    HANDLERS.put("com.dalveren.app.ui.setting.about.AboutView",
        "com.dalveren.app.ui.setting.about.AboutActionBarListener");
    HANDLERS.put("com.dalveren.app.ui.setting.emailnotification.EmailNotificationHelper",
        "com.dalveren.app.ui.setting.emailnotification.EmailNotificationListener");
    HANDLERS.put("com.dalveren.app.ui.image.SearchPreviewPresenter",
        "com.dalveren.app.ui.image.ImageSearchEventRegistrar");
    HANDLERS.put("com.dalveren.app.ui.gallery.GalleryTabView",
        "com.dalveren.app.ui.gallery.GalleryItemRegistrar");
    HANDLERS.put("com.dalveren.app.ui.gallery.GalleryPresenter",
        "com.dalveren.app.ui.gallery.AlbumLoadRegistrar");
    HANDLERS.put("com.dalveren.app.ui.gallery.instagram.InstagramGalleryPresenter",
        "com.dalveren.app.ui.gallery.instagram.InstagramImageEventHandler");
    HANDLERS.put("com.dalveren.app.ui.gallery.video.VideoGalleryPresenter",
        "com.dalveren.app.ui.gallery.video.VideoAlbumListener");
    HANDLERS.put("com.dalveren.app.ui.home.native_home.configs.HomePageConfigure",
        "com.dalveren.app.ui.home.native_home.configs.HomeConfigEventBinder");
    HANDLERS.put("com.dalveren.app.ui.home.native_home.cell.ReactNativeCell",
        "com.dalveren.app.ui.home.native_home.cell.AppReactNativeCellEventHandler_");
    HANDLERS.put("com.dalveren.app.ui.home.native_home.cell.SearchBarCell",
        "com.dalveren.app.ui.home.native_home.cell.AppSearchBarCellEventHandler_");
    HANDLERS.put("com.dalveren.app.ui.home.native_home.view.WalletBarPresenter",
        "com.dalveren.app.ui.home.native_home.view.WalletBalanceEventBinder");
    HANDLERS.put("com.dalveren.app.ui.actionbox2.ActionPresenter",
        "com.dalveren.app.ui.actionbox2.ActionBoxNetworkEventRegister");
    HANDLERS.put("com.dalveren.app.ui.actionbox2.view.NotificationTab",
        "com.dalveren.app.ui.actionbox2.view.NotificationTabBadgeBinder");
    HANDLERS.put("com.dalveren.app.react.modules.ui.email.EmailHelper",
        "com.dalveren.app.react.modules.ui.email.AppEmailHelperEventHandler_");
    HANDLERS.put("com.dalveren.app.react.modules.unused.imagemanager.ImageManagerHelper",
        "com.dalveren.app.react.modules.unused.imagemanager.AppImageManagerHelperEventHandler_");
    HANDLERS.put("com.dalveren.app.react.DecentralizedReactActivity",
        "com.dalveren.app.react.ReactDecentralizedReactActivityEventHandler_");
    HANDLERS.put("com.dalveren.app.web2.bridge.otp.OtpModule",
        "com.dalveren.app.web2.bridge.otp.OtpBridge");
  }

  private EventHandlerFactory() {
  }

  public static EventRegistration create(Object owner) {
    String handler = null;
    for (Class<?> c = owner.getClass(); c != null && handler == null; c = c.getSuperclass()) {
      handler = HANDLERS.get(c.getName());
    }
    if (handler == null) {
      return new EventRegistration(null);
    }
    try {
      Class<?> type = Class.forName(handler);
      for (java.lang.reflect.Constructor<?> constructor : type.getConstructors()) {
        Class<?>[] params = constructor.getParameterTypes();
        if (params.length == 1 && params[0].isInstance(owner)) {
          return new EventRegistration((EventRegistrar) constructor.newInstance(owner));
        }
      }
      throw new IllegalStateException(handler + " takes no " + owner.getClass().getName());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot make " + handler, e);
    }
  }

  public static EventRegistration get(Object owner) {
    return create(owner);
  }
}
