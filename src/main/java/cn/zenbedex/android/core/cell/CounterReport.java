package cn.zenbedex.android.core.cell;

import org.json.JSONException;
import org.json.JSONObject;

public class CounterReport extends BaseEvent {

    public final EventKeys keys;

    private int code;
    private int time;
    private int type;
    private int flags;
    private int count;
    private int index;

    public CounterReport(EventKeys keys, int code, int time, int type, int flags, int count, int index) {
        super(keys);
        this.keys = keys;
        this.code = code;
        this.time = time;
        this.type = type;
        this.flags = flags;
        this.count = count;
        this.index = index;
    }

    @Override
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            if( code != -1 ) {
                obj.put( EventKeys.decodeString("", 123), code );
            }
            obj.put( EventKeys.decodeString("", 90), time );
            obj.put( EventKeys.decodeString("", 34), type );
            if( flags != 0 ) {
                obj.put( EventKeys.decodeString("", 31), flags );
            }
            if( count != 0 ) {
                obj.put( EventKeys.decodeString("", 119), count );
            }
            if( index != 0x80000000 ) {
                obj.put( EventKeys.decodeString("", 3), index );
            }
            obj.put( EventKeys.decodeString("", 95), EventKeys.decodeString("", 18) );
        } catch( JSONException e ) {
            return null;
        }

        return obj;
    }
}
