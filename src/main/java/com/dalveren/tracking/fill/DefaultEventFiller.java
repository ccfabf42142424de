/*
 * Filler for the unified report model, reached through a singleton held in InstanceHolder. It
 * extends the base fields with a second timestamp and a wifi flag. It also separately stamps
 * performance events with device and app extras through addExtraIfNotExist.
 */
package com.dalveren.tracking.fill;

import android.content.Context;

import com.google.gson.JsonObject;
import com.dalveren.sz.track.base.util.JsonUtils;
import com.dalveren.tracking.model.performance.PerformanceEvent;
import com.dalveren.tracking.util.ContextInfo;
import com.dalveren.tracking.util.NetworkUtils;
import com.dalveren.tracking.util.PhoneUtil;
import com.dalveren.tracking.util.ScreenUtils;
import com.dalveren.tracking.query.TrackingQueryHelper;

/**
 * Description: 为统一上报模型设置事件公共参数的数据填充器
 */
public class DefaultEventFiller extends BaseEventFiller {
    public DefaultEventFiller() {
    }

    public static DefaultEventFiller getInstance() {
        return InstanceHolder.get();
    }

    @Override
    public void fillBase(Context context, JsonObject jsonObject) {
        super.fillBase(context, jsonObject);
        JsonUtils.putStringIfAbsent(jsonObject, "user_agent", getUserAgent(context));
        // event_timestamp and timestamp are read from separate currentTimeMillis calls, so when
        // both are set here they can differ by a few milliseconds.
        JsonUtils.putLongIfAbsent(jsonObject, "event_timestamp", System.currentTimeMillis());//客户端时间戳
        JsonUtils.putLongIfAbsent(jsonObject, "timestamp", System.currentTimeMillis());//客户端时间戳
        JsonUtils.putBooleanIfAbsent(jsonObject, "wifi", NetworkUtils.isWifi(context));
    }

    /**
     * For Performance
     */
    public void fillPerformance(final Context context, final PerformanceEvent event) {
        // Extras go onto the event object itself rather than onto a JSON tree; a null event
        // returns without doing anything.
        if (event == null) {
            return;
        }

        event.addExtraIfNotExist("user_agent", getUserAgent(context));
        event.addExtraIfNotExist("platform_implementation", "android");
        event.addExtraIfNotExist("schema_version", "1.0.0");
        event.addExtraIfNotExist("sdk_version", "4.0.1-SNAPSHOT");

        event.addExtraIfNotExist("screen_size", getScreenSize(context));
        event.addExtraIfNotExist("screen_orientation", ScreenUtils.getOrientation(context));
        event.addExtraIfNotExist("sim_operator", PhoneUtil.getSimOperator(context));
        event.addExtraIfNotExist("channel", TrackingQueryHelper.getChannel(context));
        // is_foreground takes the static flag, shared with every filler, as it stands at the
        // moment this runs.
        event.addExtraIfNotExist("is_foreground", isForeground());
        event.addExtraIfNotExist("lang", getLanguage(context));
        event.addExtraIfNotExist("abis", ContextInfo.getAbis());

    }

    public static class InstanceHolder {
        /**
         * Created eagerly when InstanceHolder is first initialized, which the JVM performs once
         * and thread-safely.
         */
        public static volatile DefaultEventFiller INSTANCE = new DefaultEventFiller();

        public static DefaultEventFiller get() {
            return INSTANCE;
        }
    }
}
