/*
 * Contract for reporting one named tracking event string within a context.
 */
package com.dalveren.tracking.adapter;

import android.content.Context;

public interface BiEventTracker {

    /**
     * 埋点上报
     */
    void track(Context context, String name, String event);

}
