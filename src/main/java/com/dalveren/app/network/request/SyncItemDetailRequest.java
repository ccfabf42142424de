package com.dalveren.app.network.request;

import android.util.Pair;

import java.util.List;

/**
 * Asks for the details of items the app has not stored, each given as (shop id, item id). The
 * protocol of this first commit has no message for it, so buildPacket stays the base one and
 * nothing goes out.
 */
public class SyncItemDetailRequest extends BaseRequest {

    public List<Pair<Long, Long>> items;

    public void send(List<Pair<Long, Long>> items) {
        this.items = items;
        send();
    }
}
