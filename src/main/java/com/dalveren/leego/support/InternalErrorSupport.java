package com.dalveren.leego.support;

import android.util.Log;
import java.util.Map;

/** Told of the engine's own failures (unparsable data, unknown cell types, view errors). */
public class InternalErrorSupport {
    public static final int ERROR_PARSE_DATA = -1;
    public static final int ERROR_CREATE_VIEW = -2;
    public static final int ERROR_UNKNOWN_CELL_TYPE = -3;

    public void onError(int errorCode, String errorMsg, Map<String, Object> extra) {
        Log.w("InternalErrorSupport", errorCode + ": " + errorMsg);
    }
}
