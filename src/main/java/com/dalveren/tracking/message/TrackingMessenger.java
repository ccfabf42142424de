/*
 * Singleton front to PersistenceHandler: flush posts code 4 to the handler thread,
 * clearMemoryQueue handles code 5, and sendReport uploads a report directly through EventUploader.
 */
package com.dalveren.tracking.message;

import android.content.Context;
import android.os.Message;

@Deprecated
public class TrackingMessenger {
    public volatile static TrackingMessenger instance;
    public PersistenceHandler handler;


    public TrackingMessenger(Context context) {
        context = context.getApplicationContext();
        if (handler == null) {
            handler = PersistenceHandler.getInstance(context);
        }
    }

    public static TrackingMessenger getInstance(Context context) {
        if (instance == null) {
            synchronized (TrackingMessenger.class) {
                if (instance == null) {
                    instance = new TrackingMessenger(context);
                }
            }
        }
        return instance;
    }

    public void flush() {
        handler.obtainMessage(4).sendToTarget();
    }

    public void clearMemoryQueue(String appId) {
        Message msg = handler.obtainMessage(5);
        msg.obj = appId;
        // dispatchMessage runs handleMessage at once on the calling thread, not on the handler
        // thread.
        handler.dispatchMessage(msg);
    }


    public void sendReport(String appId, String content) {
        // Id -1 and a null callback mean nothing is deleted after the upload.
        EventUploader.getInstance().sendEvents(appId, -1, content, null);
    }
}
