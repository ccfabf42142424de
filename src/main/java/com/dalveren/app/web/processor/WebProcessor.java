/*
 * Runs each subclass's onProcess off the calling thread through the AndroidAnnotations
 * BackgroundExecutor, queued under one shared serial name so these tasks run one at a time.
 */
package com.dalveren.app.web.processor;

import com.google.gson.JsonElement;

import org.androidannotations.api.BackgroundExecutor;

public abstract class WebProcessor {

    private static final String TAG = "WebProcessor";

    public void process(final JsonElement json) {
        BackgroundExecutor.execute(new Runnable() {

            @Override
            public void run() {
                onProcess(json);
            }
        }, "", TAG);
    }

    public abstract void onProcess(final JsonElement json);
}
