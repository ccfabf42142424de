/*
 * Keeps a count of open pages for the process it runs in. isAllActivityExit is true when the count
 * is 0, including before any increase. killSelf ends the process from the UI thread.
 */
package com.dalveren.react.sdk.processmanager;

import android.os.Process;

import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.util.task.TaskManager;

public class SingleProcessCounter {
    private static final String TAG = "SingleProcessCounter";

    private static volatile SingleProcessCounter instance;
    /**
     * Unbalanced increase and decrease calls leave this nonzero, so the process is never reported
     * as exited.
     */
    private int pageNumber;

    private SingleProcessCounter() {

    }

    public static SingleProcessCounter get() {
        if (instance == null) {
            synchronized (SingleProcessCounter.class) {
                if (instance == null) {
                    instance = new SingleProcessCounter();
                }
            }
        }

        return instance;
    }

    public void decreasePageNumber() {
        pageNumber--;
    }

    public void increasePageNumber() {
        pageNumber++;
    }

    public boolean isAllActivityExit() {
        return pageNumber == 0;
    }

    public void killSelf() {
        ReactLog.i(TAG, "killSelf");
        TaskManager.postOnUIThread(() -> {
            Process.killProcess(Process.myPid());
            System.exit(0);
        });
    }
}
