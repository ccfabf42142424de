package com.dalveren.ubt;

import android.os.Bundle;

import com.dalveren.shopeetracker.model.EventDataSource;
import com.dalveren.shopeetracker.model.UserAction;
import com.dalveren.shopeetracker.utils.GsonUtils;

public interface UbtEventSink {
    /**
     * Delivers one event as a Bundle; implementations decide when it is handled.
     */
    void send(Bundle dataBundle);

    /**
     * Records one SDK event as a UBT event (type 6, sent in batches by UBTSender).
     */
    default void track(EventDataSource event) {
        final String json = GsonUtils.toJson(event, false);
        new UserAction(event.getTimestamp()) {
            @Override
            public String getActionData() {
                return json;
            }

            @Override
            public int getType() {
                return 6;
            }
        }.log();
    }
}
