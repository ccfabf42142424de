/*
 * Performance event serialized whole to JSON: a data type, a map of named values, an optional
 * extra map, a force-report flag, an event tag and the runtime class name. Chained setters fill
 * the maps, each map being created on its first write, and report passes the event to a tracker's
 * trackPerf. isPerfEvent recognizes such JSON by its event tag, and the Parcel methods carry only
 * the data type and the data map.
 */
package com.dalveren.tracking.model.performance;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.common.reflect.TypeToken;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalveren.monitor.network.model.PerformanceData;
import com.dalveren.sz.track.base.TrackerProvider;
import com.dalveren.sz.track.base.TrackSdk;
import com.dalveren.sz.track.base.api.IEvent;
import com.dalveren.sz.track.base.api.Tracker;
import com.dalveren.sz.track.base.util.JsonUtils;
import com.dalveren.sz.track.base.util.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class PerformanceEvent extends PerformanceData implements IEvent, Parcelable {

    private static final String FORCE_REPORT = "__force_report__";

    private static final String TAG_PERF = "__performance__";

    private static final String DATA_KEY_EXTRA = "extra";

    private static final String KEY_OPERATION = "operation";

    private static final String KEY_IS_REAL_TIME = "is_real_time";


    public static PerformanceEvent create() {
        return new PerformanceEvent();
    }

    public static PerformanceEvent create(int dataType) {
        return new PerformanceEvent(dataType);
    }

    /**
     * Same lookup as TrackEvent.getTracker: null without a provider, the default tracker for an
     * empty name, otherwise the named one.
     */
    private Tracker getTrackAPI(String name) {
        TrackerProvider provider = TrackSdk.getInstance().getProvider();
        if (provider == null) {
            return null;
        }

        if (TextUtils.isEmpty(name)) {
            return provider.getTracker();
        } else {
            return provider.getTrackerByName(name);
        }
    }

    @Expose
    @SerializedName("dataType")
    private int dataType;
    /**
     * Null until the first write through addData, setData, operation or setUploadAtOnce.
     */
    @Expose
    @SerializedName("data")
    private Map<String, Object> data;
    @Expose
    @SerializedName("__force_report__")
    private boolean forceReport = false;
    /**
     * Defaults to TAG_PERF, the value isPerfEvent looks for.
     */
    @Expose
    @SerializedName("event_tag")
    private String tag = TAG_PERF;
    @Expose
    @SerializedName("extra")
    private Map<String, Object> extra;
    /**
     * Set in every constructor from the runtime class, so a subclass such as PageTimeEvent records
     * its own name.
     */
    @Expose
    @SerializedName("event_classname")
    private String classname;

    public PerformanceEvent(int dataType) {
        this.dataType = dataType;
        this.classname = getClass().getCanonicalName();
    }

    public PerformanceEvent() {
        this.classname = getClass().getCanonicalName();
    }

    /**
     * Restores dataType and the data map from JSON text; forceReport and extra are not in the
     * parcel, so they come back as false and null, and tag takes its default.
     */
    public PerformanceEvent(Parcel in) {
        this.dataType = in.readInt();
        String json = in.readString();
        data = JsonUtils.fromJsonType(json, new TypeToken<HashMap<String,Object>>(){}.getType());
        this.classname = getClass().getCanonicalName();
    }

    public static final Creator<PerformanceEvent> CREATOR = new Creator<PerformanceEvent>() {
        @Override
        public PerformanceEvent createFromParcel(Parcel source) {
            return new PerformanceEvent(source);
        }

        @Override
        public PerformanceEvent[] newArray(int size) {
            return new PerformanceEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only these two values, in the order the Parcel constructor reads them; subclasses
     * append their own fields afterwards.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.dataType);
        dest.writeString(JsonUtils.toJson(this.data));
    }

    @Override
    public int getType() {
        return dataType;
    }

    public boolean isForceReport() {
        return forceReport;
    }

    @Override
    public String toJson() {
        return JsonUtils.toJson(this);
    }

    public final String getEventTag() {
        return tag;
    }

    public PerformanceEvent dataType(int dataType) {
        this.dataType = dataType;
        return this;
    }

    public PerformanceEvent operation(String operation) {
        this.addData(KEY_OPERATION, operation);
        return this;
    }

    /**
     * Requires some data to have been added first, since data starts null, and the stored
     * operation value must be a String for the cast.
     */
    public String getOperation() {
        return (String)this.data.get(KEY_OPERATION);
    }


    public PerformanceEvent forceReport(boolean forceReport) {
        this.forceReport = forceReport;
        return this;
    }

    /**
     * A null argument changes nothing; each key is copied into data, overwriting an equal key, and
     * a key that fails to read is logged and skipped.
     */
    public PerformanceEvent setData(JSONObject jsonObject) {

        if (jsonObject == null) {
            return this;
        }

        this.assertsDataNotNull();

        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                Object val = jsonObject.get(key);
                this.data.put(key, val);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }

        return this;
    }

    public PerformanceEvent addData(String key, Object value){
        this.assertsDataNotNull();

        this.data.put(key, value);
        return this;
    }

    public PerformanceEvent addExtraIfNotExist(String key, Object value) {
        return addExtra(key, value, false);
    }

    /**
     * With overwrite false a value is stored only when the key is absent or mapped to null; with
     * true it always replaces the old value.
     */
    public PerformanceEvent addExtra(String key, Object value, boolean overwrite) {

        initExtraPropertyIfNeed();

        if (extra != null) {

            if (overwrite) {
                extra.put(key, value);
            } else if (extra.get(key) == null) {
                extra.put(key, value);
            }
        }
        return this;
    }

    /**
     * Stored in the data map under is_real_time rather than as a field, so it appears inside the
     * serialized data object.
     */
    public void setUploadAtOnce(boolean isRealTimeReport) {
        this.assertsDataNotNull();

        this.data.put(KEY_IS_REAL_TIME, isRealTimeReport);
    }

    private void assertsDataNotNull() {
        if (this.data == null) {
            this.data = new HashMap<>();
        }
    }

    public void report() {

        Tracker tracker = getTrackAPI(null);
        if (tracker != null) {
            tracker.trackPerf(this);
        }
    }

    public void report(String name) {
        Tracker tracker = getTrackAPI(name);
        if (tracker != null) {
            tracker.trackPerf(this);
        }
    }

    private void initExtraPropertyIfNeed() {
        if (extra == null) {
            extra = new HashMap<>();
        }
    }

    public static boolean isPerfEvent(String json) {

        JsonObject jsonObject = JsonUtils.parseJsonObject(json);
        return isPerfEvent(jsonObject);
    }

    /**
     * Compares the tag read by JsonUtils.getEventTag with TAG_PERF; TextUtils.equals makes a null
     * tag compare false.
     */
    public static boolean isPerfEvent(JsonObject jsonObject) {
        return TextUtils.equals(TAG_PERF, JsonUtils.getEventTag(jsonObject));
    }

    /**
     * After this the event no longer carries TAG_PERF or its class name, so its JSON is not
     * recognized by isPerfEvent.
     */
    public void assertHelperFieldNull() {
        this.tag = null;
        this.classname = null;
    }
}
