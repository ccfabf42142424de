package cn.zenbedex.android.core.cell;

import org.json.JSONException;
import org.json.JSONObject;

public class CounterReportAlt extends BaseEvent {

    public final EventKeys keys;

    private int offset;
    private int start;
    private int end;
    private int level;
    private int weight;
    private int total;

    public CounterReportAlt(EventKeys keys, int offset, int start, int end, int level, int weight, int total) {
        super(keys);
        this.keys = keys;
        this.offset = offset;
        this.start = start;
        this.end = end;
        this.level = level;
        this.weight = weight;
        this.total = total;
    }

    @Override
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            if( offset != -1 ) {
                obj.put( EventKeys.decodeString("", 122), offset );
            }
            if( start != Integer.MAX_VALUE ) {
                obj.put( EventKeys.decodeString("", 1), start );
            }
            if( end != Integer.MAX_VALUE ) {
                obj.put( EventKeys.decodeString("", 70), end );
            }
            if( level != 0 ) {
                obj.put( EventKeys.decodeString("", 99), level );
            }
            if( total !=0x80000000 ) {
                obj.put( EventKeys.decodeString("", 110), total );
            }
            obj.put( EventKeys.decodeString("", 43), EventKeys.decodeString("", 32) );
        } catch( JSONException e ) {
            return null;
        }

        return obj;
    }
}
