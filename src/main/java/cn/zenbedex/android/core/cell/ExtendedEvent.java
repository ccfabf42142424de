package cn.zenbedex.android.core.cell;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtendedEvent extends BaseEvent {
    private int first;
    private int second;
    private int third;
    private int fourth;
    private int fifth;
    private int tag;
    public final EventLog parent3;

    public ExtendedEvent(EventLog eventLog,int first, int second, int third, int fourth, int fifth, int six) {
        super(eventLog);
        this.parent3 = eventLog;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.tag = six;
    }

    @Override
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(EventLog.unscramble("",75), this.first);
            obj.put(EventLog.unscramble("",16), this.second);
            obj.put(EventLog.unscramble("",111), this.third);
            if (this.fourth != Integer.MAX_VALUE && this.fifth != Integer.MAX_VALUE) {
                obj.put(EventLog.unscramble("",19), this.fourth);
                obj.put(EventLog.unscramble("",60), this.fifth);
            }
            if (this.tag != Integer.MIN_VALUE)
                obj.put(EventLog.unscramble("",28), this.tag);

            obj.put(EventLog.unscramble("",63), EventLog.unscramble("",75));
        } catch (JSONException e) {
            return null;
        }
        return obj;
    }

}
