/*
 * Event payload that pairs a UserInfo with a message string, both set once by the constructor and
 * exposed through public fields and getters.
 */
package com.dalveren.app.manager.notify;

import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.appuser.UserInfo;

public class UserInfoEvent extends EventData {

    public String message;
    public UserInfo userInfo;

    public UserInfoEvent(UserInfo userInfo, String message) {
        this.userInfo = userInfo;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

}
