package com.dalveren.ubt;

import android.os.Bundle;

public interface UbtEventSink {
    /**
     * Delivers one event as a Bundle; implementations decide when it is handled.
     */
    void send(Bundle dataBundle);
}
