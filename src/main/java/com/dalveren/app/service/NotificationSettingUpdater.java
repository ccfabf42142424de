/*
 * Fetches the notification settings from the server, copies three opened flags from the reply into
 * the NotificationSettingStore, then signals the change on the event bus. The caller supplies the
 * store and the bus, so any reader of the same store sees the new values once the reply is
 * handled. The returned Cancelable lets the caller drop the request before the reply arrives.
 */
package com.dalveren.app.service;

import androidx.annotation.NonNull;

import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.data.store.NotificationSettingStore;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.core.net.ApiUrls;
import com.dalveren.core.net.CommonHttpListener;
import com.dalveren.core.net.NewHttpManager;
import com.dalveren.networklib.request.Cancelable;

import mis_partner.AppParam;

public class NotificationSettingUpdater {
    public final EventBusWrapper eventBus;
    public final NotificationSettingStore store;

    public NotificationSettingUpdater(EventBusWrapper eventBus, NotificationSettingStore store) {
        this.eventBus = eventBus;
        this.store = store;
    }

    public Cancelable fetchNotificationSettings() {
        AppParam.GetNotificationSettingReq reqData = AppParam.GetNotificationSettingReq.newBuilder().build();
        return NewHttpManager.INSTANCE.request(ApiUrls.NotificationUrls.notificationSettingUrl, reqData, new CommonHttpListener<AppParam.GetNotificationSettingResp.Data>() {
            @Override
            public void onBusinessError(int code, String msg) {
                // Only the default handling runs here, so the store keeps its previous values and
                // no event is sent.
                super.onBusinessError(code, msg);
            }

            @Override
            public void onSuccessData(@NonNull AppParam.GetNotificationSettingResp.Data respData) {
                super.onSuccessData(respData);
                if (respData != null) {
                    // Each flag is true only when its server integer is exactly 1, so 0 or any
                    // other value stores false.
                    boolean isShopeeFoodOpened = respData.getIsShopeeFoodOpened() == 1;
                    boolean isMitraOpened = respData.getIsMitraOpened() == 1;
                    boolean isServiceOpened = respData.getIsLocalServiceOpened() == 1;
                    store.setShopeeFoodOpened(isShopeeFoodOpened);
                    store.setMitraOpened(isMitraOpened);
                    store.setLocalServiceOpened(isServiceOpened);
                    // This runs after all three store writes, so a listener that reacts to this
                    // key already reads the new values. A null reply skips both the writes and
                    // this call.
                    eventBus.register("NOTIFICATION_SETTING_UPDATE", new EventData());
                }
            }
        });
    }
}
