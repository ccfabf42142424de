package cn.zenbedex.android.core.cell;

import org.json.JSONException;
import org.json.JSONObject;

public class IntArgEvent extends BaseEvent {
    public final EventLog parent2;

    private int tag;
    private int first;
    private int second;
    private int fourth;
    private int fifth;
    private int third;

    public IntArgEvent(EventLog eventLog, int first, int second, int third, int fourth, int fifth, int six) {
        super(eventLog);
        this.parent2 = eventLog;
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
            if (this.first != -1)
                obj.put(EventLog.unscramble("",9), this.first);
            obj.put(EventLog.unscramble("",46), this.second);
            obj.put(EventLog.unscramble("",83), this.third);

            if (this.fourth != 0)
                obj.put(EventLog.unscramble("",5), this.fourth);
            if (this.fifth != 0)
                obj.put(EventLog.unscramble("",44), this.fifth);

            if (this.tag != Integer.MIN_VALUE)
                obj.put(EventLog.unscramble("",8), this.tag);

            obj.put(EventLog.unscramble("",0), EventLog.unscramble("",65));

        } catch (JSONException e) {
            return null;
        }
        return obj;
    }

}
