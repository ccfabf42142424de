package com.dalveren.app.network.request;

import java.util.List;

/**
 * Asks for the brief info of users and shops the app lacks, so later lists can show them. The
 * protocol of this first commit has no message for it, so buildPacket stays the base one and
 * nothing goes out.
 */
public class SyncUserInfoRequest extends BaseRequest {

    public List<Integer> userIds;
    public List<Integer> shopIds;

    public void send(List<Integer> userIds, List<Integer> shopIds) {
        this.userIds = userIds;
        this.shopIds = shopIds;
        send();
    }
}
