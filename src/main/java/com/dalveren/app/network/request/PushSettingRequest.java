package com.dalveren.app.network.request;

import java.util.List;

/**
 * Asks for the push settings of a user. The protocol of this first commit has no message for it,
 * so buildPacket stays the base one and nothing goes out.
 */
public class PushSettingRequest extends BaseRequest {

    public long userId;
    public List<Long> userIds;

    public void send(long userId) {
        this.userId = userId;
        send();
    }

    /**
     * Asks for the push settings of several users at once.
     */
    public void send(List<Long> userIds) {
        this.userIds = userIds;
        send();
    }
}
