package com.dalveren.apm.okhttp3.process;

import com.dalveren.apm.base.log.ApmLog;
import com.dalveren.apm.net.process.NetProcessInfo;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;

/**
 * Net process cache pool to cache net process by [Call], after report, we remove it.
 */
public final class NetProcessManager {
    public final ConcurrentHashMap<Integer, NetProcessInfo> processes = new ConcurrentHashMap<>();

    /**
     * Get NetProcessInfo by [call]
     */
    public final NetProcessInfo get(Call call) {
        // Keys use object identity, not Call.equals. A later put with the same key replaces the
        // earlier entry.
        int key = hashOf(call);
        NetProcessInfo processInfo = this.processes.get(key);

        if (processInfo == null) {
            // The result is null if never put or already removed by a report.
            ApmLog.INSTANCE.warn("NetProcessManager", "[get] can't find process with " + key);
        }

        return processInfo;
    }

    /**
     * Put [processInfo] into cache pool with key [identityHashCode(call)]
     */
    public final void put(Call call, NetProcessInfo processInfo) {
        int key = hashOf(call);
        // The key is stored on the process so tryReport can remove it without the Call.
        processInfo.setCallId(key);
        this.processes.put(key, processInfo);
    }

    /**
     * When the process's all info is set, check whether is it ready
     */
    public final void tryReport(final NetProcessInfo processInfo) {
        // Check whether is it ready to report
        if (processInfo.isRequestDone() && processInfo.isResponseDone()) {
            // If ready, try remove process from pool
            NetProcessInfo process = this.processes.remove(processInfo.getCallId());

            // If remove success, report
            if (process != null) {
                // remove is atomic, so only one caller reaches this point, and report runs at most
                // once per cached entry.
                ApmLog.INSTANCE.debug("NetProcessManager", "[triggerReport] " + process.getCallId());
                processInfo.report();
            }
        }
    }

    public final int hashOf(Call call) {
        return System.identityHashCode(call);
    }
}
