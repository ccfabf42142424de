package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * Asks the home screen to show an icon state on the bottom bar item of a tab.
 */
public class SwitchTabIconRequest extends JsonModel {
    private String tab;
    private int iconState;

    public String getTab() {
        return tab;
    }

    public int getIconState() {
        return iconState;
    }
}
