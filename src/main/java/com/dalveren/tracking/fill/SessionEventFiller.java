/*
 * Filler for session events. fillBase adds device, screen, network and locale fields at the top
 * level, and fillExtra writes session_id and a first-start flag into the nested "data" object.
 * Both hooks run through fillCommon, which calls fillBase first. Instances come from an eagerly
 * created singleton in InstanceHolder.
 */
package com.dalveren.tracking.fill;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.dalveren.sz.track.base.util.JsonUtils;
import com.dalveren.sz.track.base.util.Logger;
import com.dalveren.tracking.util.ContextInfo;
import com.dalveren.tracking.util.FirstStartManager;
import com.dalveren.tracking.util.NetworkUtils;
import com.dalveren.tracking.util.PhoneUtil;
import com.dalveren.tracking.util.ScreenUtils;
import com.dalveren.tracking.query.TrackingQueryHelper;

public class SessionEventFiller extends BaseEventFiller {
    public SessionEventFiller() {
    }

    public static SessionEventFiller getInstance() {
        return InstanceHolder.get();
    }

    @Override
    public void fillExtra(Context context, JsonObject baseObj) {
        // Unlike the static helpers in BaseEventFiller, this throws to the caller, and fillCommon
        // does not catch it.
        if (!baseObj.has("data")) {
            throw new IllegalArgumentException("data is null ");
        }

        JsonObject childJsonObj = baseObj.get("data").getAsJsonObject();
        String eventTag = JsonUtils.getString(baseObj, "event_tag");
        // An empty event_tag is only logged; the first-start lookup below still runs with that
        // value.
        if (TextUtils.isEmpty(eventTag)) {
            Logger.logWarn("event_tag[%s] is null ", eventTag);
        }

        // A session id that was never set becomes JSON null, since Gson stores a null String as
        // JsonNull.
        childJsonObj.addProperty("session_id", getSessionId());
        childJsonObj.addProperty("is_first_start", FirstStartManager.getInstance(context).recordFirstEvent(eventTag));
    }

    @Override
    public void fillBase(Context context, JsonObject jsonObject) {
        super.fillBase(context, jsonObject);

        // These four fields use addProperty and so replace any values the caller set, whereas the
        // fields below go through putStringIfAbsent.
        jsonObject.addProperty("is_foreground", isForeground());
        jsonObject.addProperty("sim_operator", PhoneUtil.getSimOperator(context));
        jsonObject.addProperty("screen_size", getScreenSize(context));
        jsonObject.addProperty("screen_orientation", ScreenUtils.getOrientation(context));

        JsonUtils.putStringIfAbsent(jsonObject, "lang", getLanguage(context));
        JsonUtils.putStringIfAbsent(jsonObject, "channel", TrackingQueryHelper.getChannel(context));
        JsonUtils.putStringIfAbsent(jsonObject, "net_type", NetworkUtils.getNetType(context));
        JsonUtils.putStringIfAbsent(jsonObject, "abis", ContextInfo.getAbis());
        JsonUtils.putStringIfAbsent(jsonObject, "position", getPosition(context));
    }

    public static class InstanceHolder {
        public static volatile SessionEventFiller INSTANCE = new SessionEventFiller();

        public static SessionEventFiller get() {
            return INSTANCE;
        }
    }
}
