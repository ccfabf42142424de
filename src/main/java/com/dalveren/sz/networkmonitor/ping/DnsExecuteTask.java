/*
 * execute arms a timeout and then starts the lookup. On API 29 and above it uses an asynchronous
 * DnsResolver query on the active network, with answers delivered on the ThreadKit network
 * executor. Below API 29 it calls InetAddress.getByName, which blocks the calling thread. Every
 * outcome goes through notifyResult, whose finished guard lets only the first report through and
 * clears the pending timeout.
 */
package com.dalveren.sz.networkmonitor.ping;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DnsResolver;
import android.net.Network;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.dalveren.sz.networkmonitor.NetworkMonitor;
import com.dalveren.sz.networkmonitor.util.NetLog;
import com.dalveren.sz.szthreadkit.ThreadKit;

import java.net.InetAddress;
import java.util.List;

/**
 * Resolves one domain and reports once through Callback. Whichever comes first wins: an answer,
 * an error, or the 10-second timeout.
 */
public class DnsExecuteTask {

    public Callback callback;

    /**
     * Once a result has been delivered this stays true, so each instance reports at most once. A
     * second execute call can still start a lookup but never calls back.
     */
    public boolean finished = false;
    /**
     * Bound to the main looper, so the timeout always fires on the main thread, whatever thread
     * called execute.
     */
    public Handler timeoutHandler = new Handler(Looper.getMainLooper());
    public String resolvedAddress= "";
    /**
     * The elapsed time is set only on a successful lookup; failures report whatever value it
     * holds, which is 0 before any success.
     */
    public float costMillis;
    public TimeoutTask timeoutTask = new TimeoutTask();

    public class TimeoutTask implements Runnable {
        public TimeoutTask() {
        }

        @Override
        public void run() {
            notifyResult(false, "");
        }
    }

    public interface Callback {

        void onResult(boolean state , String address, float time);
    }

    public DnsExecuteTask(Callback handlerTask) {
        this.finished = false;
        this.callback = handlerTask;
    }
    public void execute(String domain) {
        try {
            // The timeout is posted before the query, so a resolver that never answers still ends
            // in a failure report after 10000 ms.
            timeoutHandler.postDelayed(timeoutTask, 10000L);
            final long startDnsRequestTime = System.currentTimeMillis();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NetLog.info("DnsExecuteTask", "executeDns on q above");
                DnsResolver resolver = DnsResolver.getInstance();
                ConnectivityManager connMgr = (ConnectivityManager) NetworkMonitor.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                Network network = connMgr.getActiveNetwork();
                // FLAG_NO_CACHE_LOOKUP skips the resolver's cache, so the measured time covers a
                // fresh lookup. Passing null as the cancellation signal means the query cannot be
                // cancelled once started.
                resolver.query(network, domain, DnsResolver.FLAG_NO_CACHE_LOOKUP, ThreadKit.getNetworkExecutor(), null, new DnsResolver.Callback<List<InetAddress>>() {
                    @Override
                    public void onAnswer(@NonNull List<InetAddress> answerList, int i) {
                        NetLog.info("DnsExecuteTask", "executeDns onAnswer " + i);
                        try {
                            // Only the first returned address is reported.
                            if (answerList != null && answerList.size() > 0) {
                                InetAddress address = answerList.get(0);
                                if (address != null) {
                                    resolvedAddress = address.getHostAddress();
                                    final long endDnsRequestTime = System.currentTimeMillis();
                                    // Example: a start of 1000 and an end of 1045 give costMillis
                                    // 45.
                                    costMillis = endDnsRequestTime - startDnsRequestTime;
                                    NetLog.info("DnsExecuteTask", "time q is " + (endDnsRequestTime - startDnsRequestTime) + ","+resolvedAddress);
                                    notifyResult(true, resolvedAddress);
                                } else {
                                    notifyResult(false, "");
                                }
                            } else {
                                notifyResult(false, "");
                            }
                        } catch (Throwable e) {
                            notifyResult(false, "");
                            NetLog.warn(e, "");
                        }
                    }

                    @Override
                    public void onError(@NonNull DnsResolver.DnsException e) {
                        NetLog.info("DnsExecuteTask", "executeDns onError " + e.code);
                        notifyResult(false, "");
                    }
                });
            } else {
                NetLog.info("DnsExecuteTask", "executeDns on q below");
                // Blocks until resolution. An unknown host throws, and the outer catch reports
                // failure.
                InetAddress address = InetAddress.getByName(domain);
                resolvedAddress = address.getHostAddress();
                final long endDnsRequestTime = System.currentTimeMillis();
                costMillis = endDnsRequestTime - startDnsRequestTime;
                NetLog.info("DnsExecuteTask", "time is " + (endDnsRequestTime - startDnsRequestTime) + ","+resolvedAddress);
                notifyResult(true, resolvedAddress);
            }
        } catch (Throwable e) {
            NetLog.error(e,  "");
            notifyResult(false, "");
        }
    }


    /**
     * synchronized because the timeout on the main thread, the resolver executor and the caller's
     * thread can all report at once. finished is set only when a callback exists, and
     * removeCallbacksAndMessages(null) clears only this instance's own handler.
     */
    public final synchronized void notifyResult(boolean success, String address) {
        if (!finished ) {
            if (callback != null) {
                callback.onResult(success, address, costMillis);
                finished = true;
                timeoutHandler.removeCallbacksAndMessages(null);
            }
        }
    }

}
