package com.dalveren.shopeetracker.model;

import com.dalveren.shopeetracker.utils.GsonUtils;

/**
 * A v2 (bimodel) tracking event, sent with the v3 events (type 2); a String is taken as JSON
 * already serialized.
 */
public class UserActionV2 extends UserAction {

    private final String data;

    private UserActionV2(String data) {
        super(System.currentTimeMillis());
        this.data = data;
    }

    public static UserActionV2 create(Object event) {
        return new UserActionV2(event instanceof String ? (String) event : GsonUtils.toJson(event, false));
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
