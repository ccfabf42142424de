package com.dalveren.app.network.request;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.network.ApiRequest;

/**
 * Changes one of the user's email settings. The protocol of this first commit has no message for
 * it, so buildPacket stays the base one and nothing goes out; the reply is matched on the request
 * id.
 */
public class SettingRequest extends BaseRequest {

    public UserInfo userInfo;
    public String setting;
    public boolean enable;

    public ApiRequest getRequest() {
        return getNetworkHandler();
    }

    public RequestId getRequestId() {
        return new RequestId(getNetworkHandler().getRequestId());
    }

    public void sendAllEmailSetting(UserInfo userInfo, boolean enable) {
        sendSetting(userInfo, "email_all", enable);
    }

    public void sendEmailListSetting(UserInfo userInfo, boolean enable) {
        sendSetting(userInfo, "email_list", enable);
    }

    public void sendEmailNewsSetting(UserInfo userInfo, boolean enable) {
        sendSetting(userInfo, "email_news", enable);
    }

    public void sendEmailOrderSetting(UserInfo userInfo, boolean enable) {
        sendSetting(userInfo, "email_order", enable);
    }

    public void sendEmailPersonalizeSetting(UserInfo userInfo, boolean enable) {
        sendSetting(userInfo, "email_personalize", enable);
    }

    private void sendSetting(UserInfo userInfo, String setting, boolean enable) {
        this.userInfo = userInfo;
        this.setting = setting;
        this.enable = enable;
        send();
    }

    /** The request id as the replies carry it. */
    public static final class RequestId {
        private final String id;

        public RequestId(String id) {
            this.id = id;
        }

        public String asString() {
            return id;
        }
    }
}
