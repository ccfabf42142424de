/*
 * Downloads the models a template needs (one per added function) on a worker thread, one after
 * the other, reporting overall progress (0 to 1) and then completion or the first error. reset
 * empties the list and makes a run in progress stop reporting.
 */
package com.dalveren.sz.mediasdk.manager;

import com.dalveren.sz.mediasdk.function.FunctionRegistry;
import com.dalveren.sz.mediasdk.function.base.SSZFunctionID;

import java.util.ArrayList;
import java.util.List;

public class TemplateDownloadManager {

    public interface DownloadModeListener {
        void onProgressUpdate(float progress);

        void onComplete();

        void onError();
    }

    private final List<SSZFunctionID> functions = new ArrayList<>();
    private volatile DownloadModeListener listener;
    private volatile int generation;

    public synchronized void addFunction(SSZFunctionID id) {
        if (!functions.contains(id)) {
            functions.add(id);
        }
    }

    public synchronized boolean needDownload() {
        return !functions.isEmpty();
    }

    public synchronized void reset() {
        functions.clear();
        generation++;
    }

    public void setListener(DownloadModeListener listener) {
        this.listener = listener;
    }

    public void startDownload() {
        final List<SSZFunctionID> ids;
        final int run;
        synchronized (this) {
            ids = new ArrayList<>(functions);
            run = generation;
        }
        new Thread(() -> {
            for (int i = 0; i < ids.size(); i++) {
                boolean ok = FunctionRegistry.getFunction(ids.get(i)).prepare();
                DownloadModeListener l = listener;
                if (run != generation || l == null) {
                    return;
                }
                if (!ok) {
                    l.onError();
                    return;
                }
                l.onProgressUpdate((i + 1f) / ids.size());
            }
            DownloadModeListener l = listener;
            if (run == generation && l != null) {
                l.onComplete();
            }
        }, "template-models").start();
    }
}
