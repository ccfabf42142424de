/*
 * Connects the notification settings view to sound and notification setting interactors through an
 * event bus. onInit subscribes eight listeners, starts loading every setting and grabs the tracker
 * from the host activity; onDestroy unsubscribes the same eight. Changes that go through an
 * interactor show a permission dialog, and the matching result event hides it again and updates a
 * checkbox. Most other toggle handlers only log a tracking event. Errors and user-info events also
 * end by hiding the dialog and updating the view.
 */
package com.dalveren.app.ui.setting.notification2;

import android.text.TextUtils;

import com.ixtefen.android.appkit.eventbus.EventListener;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.google.gson.JsonObject;
import com.dalveren.app.AppStrings;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.NotiSoundConfigStore;
import com.dalveren.app.data.store.NotificationSettingStore;
import com.dalveren.app.data.store.SoundPrefStore;
import com.dalveren.app.domain.interactor.setting.NotificationSettingInteractor;
import com.dalveren.app.domain.interactor.setting.RingtoneSettingInteractor;
import com.dalveren.app.domain.interactor.setting.ShopeeFoodCancelledOrderSoundInteractor;
import com.dalveren.app.domain.interactor.setting.ShopeeFoodIncomingOrderSoundInteractor;
import com.dalveren.app.manager.notify.UserInfoEvent;
import com.dalveren.app.network.processors.data.ResponseCommonData;
import com.dalveren.app.network.request.PushSettingRequest;
import com.dalveren.app.network.request.SettingRequest;
import com.dalveren.app.service.NotificationSettingUpdater;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.app.ui.base.BasePresenter;
import com.dalveren.app.util.EventBusWrapper;

public class NotificationPresenter extends BasePresenter<NotificationSettingBaseView> {

    public final EventBusWrapper eventBus;
    public PageTracker biTracker;
    public final RingtoneSettingInteractor soundInteractor;
    public final ShopeeFoodIncomingOrderSoundInteractor incomingSoundInteractor;
    public final ShopeeFoodCancelledOrderSoundInteractor cancelledSoundInteractor;
    public final NotificationSettingInteractor settingLoadInteractor;
    public final NotiSoundConfigStore notificationStore;
    public final SoundPrefStore soundStore;
    public final NotificationSettingUpdater pushService;
    public PushSettingRequest pushSettingRequest;
    public SettingRequest settingRequest;

    /**
     * Acts only when a settingRequest is held and the event message equals its request id string;
     * SET_USER_INFO events for other requests are ignored.
     */
    public final EventSubscriber userInfoListener = new EventListener() {
        @Override
        public void onEvent(EventData eventn) {
            UserInfoEvent e = ((UserInfoEvent) eventn);
            if (settingRequest != null
                    && e.getMessage().equals(settingRequest.getRequestId().asString())) {
                view.hidePermissionDialog();
                view.setUserInfo(e.getUserInfo());
            }
        }
    };
    public final EventListener loginUserInfoListener = new EventListener() {

        @Override
        public void onEvent(EventData event) {
            UserInfo info = (UserInfo) event.data;
            onUserInfoLoaded(info);
        }
    };
    public final EventListener userInfoErrorListener = new EventListener() {
        @Override
        public void onEvent(EventData event) {
            ResponseCommonData errorInfo = (ResponseCommonData) event.data;
            onSettingError(errorInfo);
        }
    };
    public final EventListener soundListener = new EventListener() {
        @Override
        public void onEvent(EventData eventb) {
            RingtoneSettingInteractor.SoundSettingResult result = (RingtoneSettingInteractor.SoundSettingResult) eventb.data;
            onSoundSetting(result);
        }
    };
    public final EventListener incomingOrderListener = new EventListener() {
        @Override
        public void onEvent(EventData eventn) {
            ShopeeFoodIncomingOrderSoundInteractor.ShopeeFoodIncomingOrderSoundRequest result =
                    (ShopeeFoodIncomingOrderSoundInteractor.ShopeeFoodIncomingOrderSoundRequest) eventn.data;
            onIncomingOrderSound(result);
        }
    };
    public final EventListener cancelledOrderListener = new EventListener() {
        @Override
        public void onEvent(EventData eventn) {
            ShopeeFoodCancelledOrderSoundInteractor.ShopeeFoodCancelledOrderSoundRequest result =
                    (ShopeeFoodCancelledOrderSoundInteractor.ShopeeFoodCancelledOrderSoundRequest) eventn.data;
            onCancelledOrderSound(result);
        }
    };

    public final EventListener settingLoadListener = new EventListener() {
        @Override
        public void onEvent(EventData eventn) {
            NotificationSettingInteractor.NotificationSettingRequest request =
                    (NotificationSettingInteractor.NotificationSettingRequest) eventn.data;
            onSettingLoaded(request.isSoundOn(), request.isVibrateOn(), request.isPopupOn());
        }
    };
    /**
     * An update event does not carry values; it triggers a fresh load, whose result arrives
     * through NOTIFICATION_SETTING_LOAD and settingLoadListener.
     */
    public final EventListener settingUpdateListener = new EventListener() {
        @Override
        public void onEvent(EventData event) {
            settingLoadInteractor.loadSettings();
        }
    };

    public NotificationPresenter(EventBusWrapper eventBus, RingtoneSettingInteractor soundInteractor,
                                 ShopeeFoodIncomingOrderSoundInteractor incomingSoundInteractor,
                                 ShopeeFoodCancelledOrderSoundInteractor cancelledSoundInteractor, NotificationSettingInteractor settingLoadInteractor,
                                 NotiSoundConfigStore preference, SoundPrefStore store,
                                 NotificationSettingStore notificationSettingStore, NotificationSettingUpdater pushService) {
        this.eventBus = eventBus;
        this.soundInteractor = soundInteractor;
        this.incomingSoundInteractor = incomingSoundInteractor;
        this.cancelledSoundInteractor = cancelledSoundInteractor;
        this.settingLoadInteractor = settingLoadInteractor;
        this.notificationStore = preference;
        this.soundStore = store;
        this.pushService = pushService;
    }

    @Override
    public void onDestroy() {
        unregisterEvents();
    }

    @Override
    public void onInit() {
        registerEvents();
        loadSettings();
        // biTracker stays null until this line, so every toggle handler that logs a click needs
        // onInit to have run first.
        biTracker = ((BaseActivity) ((NotificationSettingBaseView) this.view).hostActivity).getBiTrackerV3();
    }

    /**
     * These names and listener pairs must match registerEvents exactly, or a listener stays
     * subscribed after destroy.
     */
    public final void unregisterEvents() {

        eventBus.unregister("SET_USER_INFO", userInfoListener);
        eventBus.unregister("LOGIN_USER_INFO_LOAD", loginUserInfoListener);
        eventBus.unregister("SET_USER_INFO_ERROR", userInfoErrorListener);
        eventBus.unregister("NOTIFICATION_SOUND_SETTING", soundListener);
        eventBus.unregister("SHOPEEFOOD_INCOMING_ORDER_SOUND_SETTING", incomingOrderListener);
        eventBus.unregister("SHOPEEFOOD_CANCELLED_ORDER_SOUND_SETTING", cancelledOrderListener);
        eventBus.unregister("NOTIFICATION_SETTING_LOAD", settingLoadListener);
        eventBus.unregister("NOTIFICATION_SETTING_UPDATE", settingUpdateListener);
    }

    public final void registerEvents() {
        eventBus.subscribe("SET_USER_INFO", userInfoListener);
        eventBus.subscribe("LOGIN_USER_INFO_LOAD", loginUserInfoListener);
        eventBus.subscribe("SET_USER_INFO_ERROR", userInfoErrorListener);
        eventBus.subscribe("NOTIFICATION_SOUND_SETTING", soundListener);
        eventBus.subscribe("SHOPEEFOOD_INCOMING_ORDER_SOUND_SETTING", incomingOrderListener);
        eventBus.subscribe("SHOPEEFOOD_CANCELLED_ORDER_SOUND_SETTING", cancelledOrderListener);
        eventBus.subscribe("NOTIFICATION_SETTING_LOAD", settingLoadListener);
        eventBus.subscribe("NOTIFICATION_SETTING_UPDATE", settingUpdateListener);
    }

    /**
     * Each interactor answers asynchronously through its own event: sound, incoming order,
     * cancelled order and the general setting load.
     */
    public void loadSettings() {
        soundInteractor.loadSettings();
        incomingSoundInteractor.loadSettings();
        cancelledSoundInteractor.loadSettings();
        settingLoadInteractor.loadSettings();
    }

    /**
     * The dialog stays up until NOTIFICATION_SOUND_SETTING arrives and onSoundSetting hides it, or
     * until an error event does.
     */
    public void setNotificationSound(boolean isEnable) {
        view.showPermissionDialog();
        soundInteractor.setNotificationSound(isEnable);

        JsonObject m = new JsonObject();
        m.addProperty("toggle_status", isEnable);
        biTracker.trackSimpleClick("notification_sound", m);
    }

    /**
     * Only logs the click; info is not used and no setting is changed here. The same pattern holds
     * for the other UserInfo toggles that only track.
     */
    public void setDealsToggle(UserInfo info, boolean isEnable) {
        JsonObject m = new JsonObject();
        m.addProperty("toggle_status", isEnable);
        biTracker.trackSimpleClick("deals", m);
    }

    public void setMitraPromotion(UserInfo info, boolean isEnable) {
        JsonObject m = new JsonObject();
        m.addProperty("toggle_status", isEnable);
        biTracker.trackSimpleClick("mitra_promotion", m);
    }

    public void setMitraUpdates(UserInfo info, boolean isEnable) {
        JsonObject m = new JsonObject();
        m.addProperty("toggle_status", isEnable);
        biTracker.trackSimpleClick("mitra_updates", m);
    }

    public void setPartnerUpdates(UserInfo info, boolean isEnable) {
        JsonObject m = new JsonObject();
        m.addProperty("toggle_status", isEnable);
        biTracker.trackSimpleClick("partner_updates", m);
    }

    /**
     * Writes the preference straight to the store with no dialog or result event, then logs the
     * click.
     */
    public void setLoopFoodOrderSound(boolean isEnable) {
        soundStore.setNewOrderLongRingtoneEnabled(isEnable);
        JsonObject m = new JsonObject();
        m.addProperty("toggle_status", isEnable);
        biTracker.trackSimpleClick("loop_new_food_order_noti_sound", m);
    }

    public void setOosNoti(UserInfo info, boolean isEnable) {
        JsonObject m = new JsonObject();
        m.addProperty("toggle_status", isEnable);
        biTracker.trackSimpleClick("out_of_stock", m);
    }

    public void setPersonalContentNoti(UserInfo info, boolean isEnable) {
        JsonObject m = new JsonObject();
        m.addProperty("toggle_status", isEnable);
        biTracker.trackSimpleClick("personal_content", m);
    }

    public void setRatingNoti(UserInfo info, boolean isEnable) {
        JsonObject m = new JsonObject();
        m.addProperty("toggle_status", isEnable);
        biTracker.trackSimpleClick("rating", m);
    }

    public void setPushNotification(UserInfo info, boolean isEnable) {
        JsonObject m = new JsonObject();
        m.addProperty("toggle_status", isEnable);
        biTracker.trackSimpleClick("push_notification", m);
    }

    /**
     * Like the sound toggle, the dialog is cleared by onIncomingOrderSound when its event returns.
     */
    public void setIncomingOrderSound(UserInfo info, boolean isEnable) {
        view.showPermissionDialog();
        incomingSoundInteractor.setIncomingOrderSound(isEnable);
    }

    public void setCancelledOrderSound(UserInfo info, boolean isEnable) {
        view.showPermissionDialog();
        cancelledSoundInteractor.setCancelledOrderSound(isEnable);
    }

    /**
     * The group section is shown only when at least one sound config is stored; an empty list
     * hides it.
     */
    public void updateSoundEnabled() {
        if (notificationStore.getConfigs().isEmpty()) {
            view.updateGroupSection(false);
        } else {
            view.updateGroupSection(true);
        }
    }

    public void setReservedToggle1(UserInfo info, boolean isEnable) { }

    public void setReservedToggle2(UserInfo info, boolean isEnable) { }

    public void setReservedToggle3(UserInfo info, boolean isEnable) { }

    public void setReservedToggle4(UserInfo info, boolean isEnable) { }

    public void setReservedToggle5(UserInfo info, boolean isEnable) { }

    public void setReservedToggle6(UserInfo info, boolean isEnable) { }

    public void setReservedToggle7(UserInfo info, boolean isEnable) { }

    public void setReservedToggle8(UserInfo info, boolean isEnable) { }

    public void setReservedToggle9(UserInfo info, boolean isEnable) { }

    public void setReservedToggle10(UserInfo info, boolean isEnable) { }

    public void setReservedToggle11(UserInfo info, boolean isEnable) { }

    public void setReservedToggle12(UserInfo info, boolean isEnable) { }

    public void setReservedToggle13(UserInfo info, boolean isEnable) { }

    /**
     * Hides any pending dialog before applying the three loaded flags to the view.
     */
    public void onSettingLoaded(boolean soundOn, boolean vibrateOn, boolean popupOn) {
        view.hidePermissionDialog();
        view.setNotiSections(soundOn, vibrateOn, popupOn);
    }

    public void onIncomingOrderSound(ShopeeFoodIncomingOrderSoundInteractor.ShopeeFoodIncomingOrderSoundRequest result) {
        view.hidePermissionDialog();
        // The incoming-order result drives the order checkbox.
        view.setOrderChecked(result.isOn());
    }

    public void onCancelledOrderSound(ShopeeFoodCancelledOrderSoundInteractor.ShopeeFoodCancelledOrderSoundRequest result) {
        view.hidePermissionDialog();
        // The cancelled-order result drives the shipping checkbox.
        view.setShippingChecked(result.isOn());
    }

    public void onSoundSetting(RingtoneSettingInteractor.SoundSettingResult result) {
        view.hidePermissionDialog();
        // The ringtone result drives the push checkbox.
        view.setPushChecked(result.isOn());
    }

    public void onUserInfoLoaded(UserInfo info) {
        view.setUserInfo(info);
    }

    public void onSettingError(ResponseCommonData errorInfo) {
        String errorMessage;
        // The server message wins if present. Otherwise code -100 maps to the network error
        // string, and any other code maps to the general error. For example, an empty errorMsg
        // with errorCode -100 shows the network error.
        if (!TextUtils.isEmpty(errorInfo.errorMsg)) {
            errorMessage = errorInfo.errorMsg;
        } else if (errorInfo.errorCode == -100) {
            errorMessage = ResourceUtils.getString(AppStrings.errorNetwork);
        } else {
            errorMessage = ResourceUtils.getString(AppStrings.errorGeneral);
        }
        view.hidePermissionDialog();
        // The view is reset and refreshed before the toast, so toggles flipped ahead of the failed
        // request are redrawn.
        view.resetAndRefresh();
        view.showToast(errorMessage);
    }

    /**
     * Only asks the push service to fetch notification settings; nothing is cleared here.
     */
    public void clearPushService() {
        pushService.fetchNotificationSettings();
    }

    public void requestPushSetting(long id) {
        // Each call replaces the previously held request with a new one sent for the given id.
        pushSettingRequest = new PushSettingRequest();
        pushSettingRequest.send(id);
    }
}
