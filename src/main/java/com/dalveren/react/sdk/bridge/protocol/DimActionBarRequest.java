package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * Dims the tab bar with a colour (hex, with or without '#') at an alpha from 0 to 1, or undims it.
 */
public class DimActionBarRequest extends JsonModel {
    public float alpha;
    public String color;
    public boolean isDim;
}
