package com.dalveren.app.tracking.autotrack;

/**
 * Auto-track config of a web tab of the home screen; tagged like any web page.
 */
public class AutoTrackConfig2 extends PageAutoTrackConfig {

    public AutoTrackConfig2(String url) {
        super(url);
    }
}
