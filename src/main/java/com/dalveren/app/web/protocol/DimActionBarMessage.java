/*
 * Public fields for a dim request: a flag, an alpha and a color string, with no range checks.
 */
package com.dalveren.app.web.protocol;

public class DimActionBarMessage {
    private static final String TAG = "DimActionBarMessage";
    public float alpha;
    public String color;
    public boolean isDim;
}
