/*
 * Reacts to connectivity broadcasts by moving the work onto the network executor. There it tells
 * the file manager when no network is active. While the app is in the foreground, it also
 * disconnects or reconnects the network layer and informs the connectivity dispatcher. Every
 * broadcast is logged whatever the app state.
 */
package com.dalveren.app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.manager.file.FileManager;
import com.dalveren.app.network.NetworkManager;
import com.dalveren.app.tracking.splogger.helper.SPLoggerHelper;
import com.dalveren.temp.receiver.ConnectivityDispatcher;

public class NetworkChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, final Intent intent) {

        // The handler is queued on the network executor so onReceive returns quickly instead of
        // doing network work on the main thread.
        NetworkManager.getExecutor().execute(() -> handleConnectivityChange(intent, context));
	}

    private void handleConnectivityChange(Intent intent, Context context) {
        // Read from the broadcast itself and defaults to false, so a broadcast without the extra
        // is treated as connected.
        boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        // Checks the live active network rather than the intent, so the file manager is told only
        // when no network is connected right now.
        if (!isNetworkConnected(context)) {
            FileManager.getInstance().onNetworkUnavailable();
        }
        // Disconnect and reconnect are skipped while the app is in the background; the file
        // manager step above still runs.
        if (!ShopeeApplication.get().getComponent().appLifeCycleManager().isInBackground()) {
            if (noConnectivity) {
                NetworkManager.getInstance().disconnect(false);
                ConnectivityDispatcher.getInstance().onDisconnected(context);
            } else {
                NetworkManager.getInstance().reconnect();
                ConnectivityDispatcher.getInstance().onConnected(context);
            }
        }

        // Runs for every broadcast, including background ones and ones that changed nothing.
        SPLoggerHelper.INSTANCE.logNetworkChange(intent);
    }

    public boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing connectivity service is treated as offline.
        if (cm == null)
            return false;
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnected());
    }
}
