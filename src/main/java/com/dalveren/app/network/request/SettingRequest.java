package com.dalveren.app.network.request;

import com.beetalklib.network.tcp.DataPacket;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.network.ApiRequest;
import com.dalveren.protocol.action.SetUserInfo;
import com.dalveren.protocol.shop.Account;

/**
 * Changes one of the user's email settings: the setting's bit of the notification options
 * (UserInfo.EMAIL_*) is switched in the given UserInfo and the options go out whole in a
 * SetUserInfo message (command 67); the reply is matched on the request id.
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
        sendSetting(userInfo, "email_all", UserInfo.EMAIL_ALL, enable);
    }

    public void sendEmailListSetting(UserInfo userInfo, boolean enable) {
        sendSetting(userInfo, "email_list", UserInfo.EMAIL_LIST, enable);
    }

    public void sendEmailNewsSetting(UserInfo userInfo, boolean enable) {
        sendSetting(userInfo, "email_news", UserInfo.EMAIL_NEWS, enable);
    }

    public void sendEmailOrderSetting(UserInfo userInfo, boolean enable) {
        sendSetting(userInfo, "email_order", UserInfo.EMAIL_ORDER, enable);
    }

    public void sendEmailPersonalizeSetting(UserInfo userInfo, boolean enable) {
        sendSetting(userInfo, "email_personalize", UserInfo.EMAIL_PERSONALIZE, enable);
    }

    /** Options that were never loaded (negative) count as all off. */
    private void sendSetting(UserInfo userInfo, String setting, int bit, boolean enable) {
        this.userInfo = userInfo;
        this.setting = setting;
        this.enable = enable;
        long option = Math.max(0L, userInfo.getPnOption());
        userInfo.setPnOption(enable ? option | (1L << bit) : option & ~(1L << bit));
        send();
    }

    @Override
    public DataPacket buildPacket() {
        SetUserInfo message = new SetUserInfo.Builder()
                .requestid(getNetworkHandler().getRequestId())
                .acc(new Account.Builder().pn_option(userInfo.getPnOption()).build())
                .build();
        return new DataPacket(67, message.toByteArray());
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
