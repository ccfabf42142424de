package cn.zenbedex.android.core.cell;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRecord{
    public final EventList2 source;

    private int code;
    private String key = "";
    private String value = "";

    public JsonRecord(EventList2 eventList, String key, String value, int code) {
        source = eventList;
        this.key = key;
        this.value = value;
        this.code = code;
    }

    public JSONObject toJson() {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put(EventList2.decodeString("", 54), this.key);
            jobj.put(EventList2.decodeString("", 108), this.code);
            jobj.put(EventList2.decodeString("", 11), this.value);
        } catch (JSONException e) {
            return null;
        }
        return jobj;
    }
}
