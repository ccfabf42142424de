/*
 * Carries the notification settings model into the interceptor chain; interceptors read it through
 * getSettingModel to check individual push options.
 */
package com.dalveren.app.tools.noti.chain;

import com.dalveren.app.viewmodel.NotificationSettingModel;

public class NotiChainRequest {
    public NotificationSettingModel settingModel;

    public NotiChainRequest(NotificationSettingModel settingModel) {
        this.settingModel = settingModel;
    }

    public NotificationSettingModel getSettingModel() {
        return settingModel;
    }
}
