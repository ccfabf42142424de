package com.dalveren.sz.picuploadsdk;

import android.content.Context;

import com.dalveren.sz.endpoint.EndpointLibrary;
import com.dalveren.sz.log.LogSetup;
import com.dalveren.sz.ssztracking.SszTracker;

/**
 * Initializes picuploadsdk dependencies: LogSetup, SszTracker, EndpointLibrary.
 */
public class SdkInitializer {

    /**
     * Initialize the upload SDK.
     *
     * @param context context used for initialization; nothing happens when null
     */
    public static void initialize(Context context) {
        // Every non-null call runs all three initializers again; nothing here prevents repeated
        // initialization.
        if (context == null) {
            return;
        }
        LogSetup.init(context);
        SszTracker.setAppContext(context);
        EndpointLibrary.init(context);
    }
}
