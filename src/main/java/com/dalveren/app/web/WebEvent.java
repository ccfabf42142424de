/*
 * Event payload carrying a script callback id and a web page view id as public fields.
 */
package com.dalveren.app.web;

import com.ixtefen.android.appkit.eventbus.EventData;

public class WebEvent extends EventData {
    private static final String TAG = "WebEvent";

    public String callbackId;
    public String webPageViewId;
}
