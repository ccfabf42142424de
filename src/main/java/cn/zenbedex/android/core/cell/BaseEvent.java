package cn.zenbedex.android.core.cell;

import org.json.JSONObject;

public abstract class BaseEvent {
    public final EventLog parent;

    public BaseEvent(EventLog eventLog){
        this.parent=eventLog;
    }

    public abstract JSONObject toJson();
}
