/*
 * Holds a path and a JSON params object; either field stays null until it is set.
 */
package com.dalveren.sz.livechat.addon.navigateapprl.proto;

import com.google.gson.JsonObject;

public class NavigateAppRlRequest {
    public String path;
    public JsonObject params;

    public String getPath(){ return path; }
    public JsonObject getParams() { return params; }
}
