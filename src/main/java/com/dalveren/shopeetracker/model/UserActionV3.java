package com.dalveren.shopeetracker.model;

import com.dalveren.shopeetracker.utils.GsonUtils;

/**
 * A v3 tracking event (type 2, sent by V3Sender); a String is taken as JSON already serialized.
 */
public class UserActionV3 extends UserAction {

    private final String data;

    private UserActionV3(String data) {
        super(System.currentTimeMillis());
        this.data = data;
    }

    public static UserActionV3 create(TrackingEventV3 event) {
        return new UserActionV3(GsonUtils.toJson(event, false));
    }

    public static UserActionV3 create(String json) {
        return new UserActionV3(json);
    }

    @Override
    public String getActionData() {
        return data;
    }

    @Override
    public int getType() {
        return 2;
    }
}
