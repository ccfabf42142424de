package com.dalveren.app.util.strictmode;

/**
 * Traces one interactor run under the interactor's name: the time from start to execution, the
 * execution itself, and its failure (see StrictModeMonitor).
 */
public class InteractorTracer {

    private StrictModeMonitor monitor = new StrictModeMonitor("Interactor");

    public void setName(String name) {
        monitor = new StrictModeMonitor(name);
    }

    public void start() {
        monitor.onRunStart();
    }

    public void beginExecute() {
        monitor.onWorkStart();
    }

    public void endExecute() {
        monitor.onWorkEnd();
    }

    public void fail(Throwable e) {
        monitor.onWorkError(e);
    }
}
