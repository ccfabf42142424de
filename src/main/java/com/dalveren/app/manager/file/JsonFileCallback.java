package com.dalveren.app.manager.file;

import org.json.JSONObject;

/**
 * Receives a fetched JSON file. onError is called instead when the fetch or the parse fails.
 */
public abstract class JsonFileCallback {

    public abstract void onJSonObject(JSONObject json);

    public void onError(Exception e) {
    }
}
