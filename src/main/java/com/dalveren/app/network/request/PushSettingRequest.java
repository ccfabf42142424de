package com.dalveren.app.network.request;

/**
 * Asks for the push settings of a user. The protocol of this first commit has no message for it,
 * so buildPacket stays the base one and nothing goes out.
 */
public class PushSettingRequest extends BaseRequest {

    public long userId;

    public void send(long userId) {
        this.userId = userId;
        send();
    }
}
