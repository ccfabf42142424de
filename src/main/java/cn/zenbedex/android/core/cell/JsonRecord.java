package cn.zenbedex.android.core.cell;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRecord{
    public final EventList source;

    private int code;
    private String key = "";
    private String value = "";

    public JsonRecord(EventList eventList, String key, String value, int code) {
        source = eventList;
        this.key = key;
        this.value = value;
        this.code = code;
    }

    public JSONObject toJson() {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put(EventList.decodeString("", 54), this.key);
            jobj.put(EventList.decodeString("", 108), this.code);
            jobj.put(EventList.decodeString("", 11), this.value);
        } catch (JSONException e) {
            return null;
        }
        return jobj;
    }
}
