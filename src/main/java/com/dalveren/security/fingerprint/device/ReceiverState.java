/*
 * Process-wide holder shared between the code that registers a receiver and ScanResultReceiver. It
 * keeps the context and receiver needed to unregister, plus the last result code. The static
 * accessors take the instance as an argument instead of using getInstance.
 */
package com.dalveren.security.fingerprint.device;

import android.content.BroadcastReceiver;
import android.content.Context;

public class ReceiverState {
    private static ReceiverState instance;
    public Context context;
    public BroadcastReceiver receiver = null;
    /**
     * Zero until a broadcast arrives; ScanResultReceiver also stores 0 when the extra is absent.
     */
    public int resultCode;

    public static ReceiverState getInstance() {
        if (instance == null) {
            synchronized (ReceiverState.class) {
                if (instance == null) {
                    instance = new ReceiverState();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the stored value so the call can be used inline.
     */
    public static int setResultCode(ReceiverState receiverState, int i) {
        receiverState.resultCode = i;
        return i;
    }

    /**
     * Always returns null, after clearing the field.
     */
    public static Context clearContext(ReceiverState receiverState) {
        receiverState.context = null;
        return null;
    }

    public static BroadcastReceiver clearReceiver(ReceiverState receiverState) {
        receiverState.receiver = null;
        return null;
    }

    public static BroadcastReceiver getReceiver(ReceiverState receiverState) {
        return receiverState.receiver;
    }

    public static Context getContext(ReceiverState receiverState) {
        return receiverState.context;
    }

    public static int getResultCode(ReceiverState receiverState) {
        return receiverState.resultCode;
    }
}
