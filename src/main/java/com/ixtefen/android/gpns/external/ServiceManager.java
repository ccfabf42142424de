package com.ixtefen.android.gpns.external;

import android.content.Context;
import android.util.Log;

/**
 * STAND-IN for the client of the vendor's own push channel (GPNS). The real client keeps a
 * connection to the push server and hands a token to GPNTokenReceiver (extra "DATA") and pushes
 * to GPNIntentService. That server and its library are not part of this build: this stand-in
 * connects to nothing, so requestToken() delivers no token and no push ever arrives.
 */
public class ServiceManager {

    private static final String TAG = "GPNS-ServiceManager";

    private final Context context;

    public ServiceManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Asks the push channel for a token; without a push server none comes. */
    public void requestToken() {
        Log.i(TAG, "requestToken: no push server in this build, no token for " + context.getPackageName());
    }

    /** Stops the push channel (another push provider is used); nothing runs here to stop. */
    public void stop() {
        Log.i(TAG, "stop");
    }
}
