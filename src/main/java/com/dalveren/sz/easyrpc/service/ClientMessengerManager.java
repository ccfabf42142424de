/*
 * Receives replies to remote calls and routes each one to the callback registered under its id.
 * The constructor wraps an IncomingHandler in a Messenger, and that handler shares the callbacks
 * array, so callbacks added through registerCallback are seen by the handler. The id arrives in
 * the message's what field, and the payload arrives as a RemoteMessage in its data bundle.
 */
package com.dalveren.sz.easyrpc.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.SparseArray;

import com.dalveren.baseconfig.LogConfig;

public class ClientMessengerManager {
    public final Messenger messenger;

    public SparseArray<RemoteCallback> callbacks = new SparseArray<>();

    public ClientMessengerManager() {
        messenger = new Messenger(new IncomingHandler(callbacks));
    }

    public void registerCallback(int callbackId, RemoteCallback callback) {
        // Registering an id that is already in use replaces the earlier callback. A reply whose id
        // has no entry runs no callback.
        this.callbacks.put(callbackId, callback);
    }

    public Messenger getMessenger() {
        return messenger;
    }

    public static class IncomingHandler extends Handler {
        public SparseArray<RemoteCallback> callbacks;

        public IncomingHandler(SparseArray<RemoteCallback> callbacks) {
            // Binding to the main looper means each callback runs on the main thread, whichever
            // thread sent the reply.
            super(Looper.getMainLooper());
            this.callbacks = callbacks;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                // The class loader is set before reading so the bundle can recreate the
                // RemoteMessage parcelable.
                msg.getData().setClassLoader(IncomingHandler.class.getClassLoader());
                RemoteMessage data = msg.getData().getParcelable("remote_param_message_data");
                int callbackId = msg.what;
                RemoteCallback callback = callbacks.get(callbackId);
                if (callback != null) {
                    callback.onRemoteCall(data);
                    // non-sticky callbacks are dropped after their first call
                    if (!callback.isStick()) {
                        callbacks.remove(callbackId);
                    }
                }
                LogConfig.getLogger().d("ClientMessengerManager", "RpcCallInvocationHandler the message" + msg);
            } else {
                LogConfig.getLogger().d("ClientMessengerManager", "message is null!!!");
            }
        }
    }
}
