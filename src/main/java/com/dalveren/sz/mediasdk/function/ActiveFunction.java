/*
 * One run of a function for a template: on a worker thread it prepares every function the
 * template's vendor types need, posting progress and then the result (0 ready, -1 failed) on the
 * main thread. cancel stops the callbacks.
 */
package com.dalveren.sz.mediasdk.function;

import android.os.Handler;
import android.os.Looper;

import com.dalveren.sz.mediasdk.function.base.BaseFunction;
import com.dalveren.sz.mediasdk.function.base.FunctionCallback;

import java.util.List;

public class ActiveFunction {
    private final List<BaseFunction> functions;
    private final TemplateModelFunction task;
    private final FunctionCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;

    ActiveFunction(List<BaseFunction> functions, TemplateModelFunction task, FunctionCallback callback) {
        this.functions = functions;
        this.task = task;
        this.callback = callback;
    }

    public TemplateModelFunction getTask() {
        return task;
    }

    void start() {
        new Thread(() -> {
            boolean ok = !functions.isEmpty();
            for (int i = 0; i < functions.size() && ok && !cancelled; i++) {
                ok = functions.get(i).prepare();
                float progress = (i + 1f) / functions.size();
                post(() -> callback.onProgressUpdate(progress));
            }
            boolean success = ok;
            post(() -> callback.onFunctionResult(success ? 0 : -1));
        }, "template-function").start();
    }

    private void post(Runnable runnable) {
        mainHandler.post(() -> {
            if (!cancelled && callback != null) {
                runnable.run();
            }
        });
    }

    public void cancel() {
        cancelled = true;
    }
}
