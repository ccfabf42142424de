/*
 * Reads a string and a flag from a bound remote service and caches them in RemoteInfo.instance for
 * the life of the process. fetch must run off the main thread because it blocks until the binder
 * arrives. It checks that a package is installed, binds with BIND_AUTO_CREATE, takes the binder
 * from BinderConnection's queue, queries it through DeviceServiceProxy, and then unbinds. Failures
 * are rethrown unchecked through sneakyThrow and nothing is cached, so the next call tries again.
 */
package com.dalveren.security.fingerprint.device;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.dalveren.security.fingerprint.StringDecoder;

public class RemoteIdentityManager {
    private static RemoteIdentityManager instance;

    private RemoteIdentityManager() {
    }

    /**
     * The instance holds no state; fetch and getLabel are static.
     */
    public static RemoteIdentityManager getInstance() {
        if (instance == null) {
            synchronized (RemoteIdentityManager.class) {
                if (instance == null) {
                    instance = new RemoteIdentityManager();
                }
            }
        }
        return instance;
    }

    public static RemoteInfo fetch(Context context) {
        try {
            // Checked again under the RemoteInfo.class lock, so concurrent callers bind only once.
            if (RemoteInfo.instance == null) {
                synchronized (RemoteInfo.class) {
                    if (RemoteInfo.instance == null) {
                        // Rejected before binding, because take() below would block the main
                        // thread.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            throw new IllegalStateException(StringDecoder.decode("3417181818035517125715171A1B1211551105191B56031F10551A161F1856031F07101613", "wvvvwwuuw"));
                        }
                        try {
                            // An absent package throws NameNotFoundException, which reaches the
                            // caller through sneakyThrow.
                            context.getPackageManager().getPackageInfo(StringDecoder.decode("15191A58161B1307181F125900121B131C1911", "vvwvwuwuw"), 0);
                        } catch (Exception e) {
                            throw e;
                        }
                        BinderConnection binderConnection = new BinderConnection((byte) 0);
                        Intent intent = new Intent(StringDecoder.decode("14181B5B121818121B1259171B1105181C1359101B065B161306591E13131B011E111C120559051007011E1612592422342723", "wwvuuwwuw"));
                        intent.setPackage(StringDecoder.decode("14181B58111919101B125917181204191E1359101B05", "wwvvvvvww"));
                        // If binding fails, the connection is unbound and null is returned,
                        // leaving the cache empty.
                        if (context.bindService(intent, binderConnection, Context.BIND_AUTO_CREATE)) {
                            try {
                                // A fresh connection is created on each call, so bound is always
                                // false here.
                                if (binderConnection.bound) {
                                    throw new IllegalStateException();
                                }
                                binderConnection.bound = true;
                                // Blocks with no timeout until onServiceConnected delivers the
                                // binder.
                                IBinder binder = binderConnection.binderQueue.take();
                                DeviceServiceProxy proxy = new DeviceServiceProxy(binder);
                                // Both remote calls must succeed before anything is cached.
                                RemoteInfo.instance = new RemoteInfo(proxy.fetchRemoteString(), proxy.isRemoteEnabled());
                            } catch (Exception e) {
                                throw e;
                            } finally {
                                // Unbinds whether the proxy calls succeed or throw.
                                context.unbindService(binderConnection);
                            }
                        } else {
                            context.unbindService(binderConnection);
                        }
                    }
                }
            }
            return RemoteInfo.instance;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only lets the method end without a
            // return.
            throw sneakyThrow(thrown);
        }
    }

    public static String getLabel() {
        return StringDecoder.decode("475B475941", "vuuwwvvvv");
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
