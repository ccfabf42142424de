/*
 * ServiceConnection that passes the binder from the connection callback to a caller blocked on
 * take(). The caller sets bound before waiting, to keep the connection from being used twice.
 */
package com.dalveren.security.fingerprint.device;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class BinderConnection implements ServiceConnection {
    public boolean bound = false;
    /**
     * Capacity one, so a second connection callback would block in put until the first binder is
     * taken.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    private BinderConnection() {
    }

    /**
     * The byte argument is ignored.
     */
    public BinderConnection(byte b) {
        this();
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            binderQueue.put(iBinder);
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Does nothing, so a caller still waiting in take() is not woken by a disconnect.
     */
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
