/*
 * Presenter that sends one email setting per call and routes replies back to
 * EmailNotificationFragment. Each update shows loading, copies only the push option into a fresh
 * UserInfo and stores the new SettingRequest. eventSubscriber accepts a SET_USER_INFO event only
 * when its message equals that request's id. onSetUserInfoError shows a message and reverts the
 * cells. onInit and onDestroy pair the registrar and the subscription.
 */
package com.dalveren.app.ui.setting.emailnotification;

import android.text.TextUtils;

import com.ixtefen.andriod.appkit.eventbus.EventRegistrars;
import com.ixtefen.android.appkit.eventbus.EventListener;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventRegistrar;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;
import com.ixtefen.android.appkit.tools.ResourceHelper;
import com.dalveren.app.AppStrings;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.manager.notify.UserInfoEvent;
import com.dalveren.app.network.processors.data.ResponseCommonData;
import com.dalveren.app.network.request.SettingRequest;
import com.dalveren.app.ui.base.BasePresenter;
import com.dalveren.app.util.EventBusWrapper;

public class EmailNotificationHelper extends BasePresenter<EmailNotificationFragment> {

    public final EventBusWrapper eventBus;
    public final EventRegistrar eventBusListener;
    public SettingRequest settingRequest;

    public EmailNotificationHelper(EventBusWrapper eventBus) {
        this.eventBus = eventBus;
        // Registrar made for this helper; it is registered in onInit and unregistered in
        // onDestroy.
        eventBusListener = EventRegistrars.create(this);
    }

    /**
     * Picks the message in this order: the server's errorMsg if it is non-empty, else the network
     * string for code -100, else the unknown-error string. For example, an empty errorMsg with
     * code -100 gives the network message.
     */
    public void onSetUserInfoError(ResponseCommonData errorData) {
        String toastMessage;
        if (!TextUtils.isEmpty(errorData.errorMsg)) {
            toastMessage = errorData.errorMsg;
        } else {
            if (errorData.errorCode == -100) {
                toastMessage = ResourceHelper.getString(AppStrings.error_network);
            } else {
                toastMessage = ResourceHelper.getString(AppStrings.error_unknown);
            }
        }
        view.hideLoading();
        // Reverts the cells to the last stored userInfo, because the change was rejected.
        view.refreshSettings();
        view.showSnackbar(toastMessage);
    }

    public void updateAllEmail(UserInfo userInfo, boolean enable) {
        view.showLoading();
        // Only the push option is copied from the current user info; the boolean travels as the
        // request argument.
        UserInfo update = new UserInfo();
        update.setPnOption(userInfo.getPnOption());

        // Replacing settingRequest means a reply to any earlier request no longer matches and is
        // ignored.
        settingRequest = new SettingRequest();
        settingRequest.sendAllEmailSetting(update, enable);
    }

    public void updateEmailList(UserInfo userInfo, boolean enable) {
        view.showLoading();
        UserInfo update = new UserInfo();
        update.setPnOption(userInfo.getPnOption());

        settingRequest = new SettingRequest();
        settingRequest.sendEmailListSetting(update, enable);
    }

    public void updateEmailNews(UserInfo userInfo, boolean enable) {
        view.showLoading();
        UserInfo update = new UserInfo();
        update.setPnOption(userInfo.getPnOption());

        settingRequest = new SettingRequest();
        settingRequest.sendEmailNewsSetting(update, enable);
    }

    public void updateEmailOrder(UserInfo userInfo, boolean enable) {
        view.showLoading();
        UserInfo update = new UserInfo();
        update.setPnOption(userInfo.getPnOption());

        settingRequest = new SettingRequest();
        settingRequest.sendEmailOrderSetting(update, enable);
    }

    public void updatePersonalize(UserInfo userInfo, boolean enable) {
        view.showLoading();
        UserInfo update = new UserInfo();
        update.setPnOption(userInfo.getPnOption());

        settingRequest = new SettingRequest();
        settingRequest.sendEmailPersonalizeSetting(update, enable);
    }

    @Override
    public void onDestroy() {
        eventBusListener.unregister();
        // Key and subscriber match those used in onInit, so the subscription is removed.
        eventBus.unregister("SET_USER_INFO", eventSubscriber);
    }

    @Override
    public void onInit() {
        eventBusListener.register();
        eventBus.subscribe("SET_USER_INFO", eventSubscriber);
    }

    public EventSubscriber eventSubscriber = new EventListener() {
        @Override
        public void onEvent(EventData event) {
            UserInfoEvent event2 = (UserInfoEvent) event;
            // Ignores the event when settingRequest is null, which is the case before any update,
            // or when the message differs from the request id. The cast assumes every
            // SET_USER_INFO event is a UserInfoEvent.
            if (settingRequest != null && event2.getMessage().equals(settingRequest.getRequest().getId())) {
                view.hideLoading();
                view.showUserInfo(event2.getUserInfo());
            }
        }
    };
}
