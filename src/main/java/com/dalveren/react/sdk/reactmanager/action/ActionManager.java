/*
 * Maps integer action codes to runtime actions and runs the matching action against a given
 * ReactRuntime. The table is built lazily on the first lookup. Actions that also implement
 * IMainThreadAction are posted to the UI thread; all others run on the caller's thread.
 */
package com.dalveren.react.sdk.reactmanager.action;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.reactmanager.ReactRuntime;
import com.dalveren.react.sdk.util.task.TaskManager;

public class ActionManager {

    private static final String TAG = "ActionManager";
    /**
     * Volatile so that the double-checked setup in initActionMap publishes the map safely to other
     * threads.
     */
    private static volatile SparseArray<IRuntimeAction> actionMap;

    public static void findActionAndExecute(int msgId, @Nullable String params, @NonNull final ReactRuntime reactRuntime) {
        ReactLog.i(TAG, "findActionAndExecute: " + Thread.currentThread().getName());
        initActionMap();

        // Only codes 2 and 3 have entries; any other code yields null and ends here.
        final IRuntimeAction action = actionMap.get(msgId);
        if (action == null) {
            ReactLog.e(TAG, "findActionAndExecute: msgId=%d, action == null", msgId);
            return;
        }

        if (action instanceof IMainThreadAction) {
            TaskManager.runOnUIThread(() -> action.execute(reactRuntime, params));
        } else {
            action.execute(reactRuntime, params);
        }
    }

    private static void initActionMap() {
        if (actionMap == null) {
            synchronized (ActionManager.class) {
                if (actionMap == null) {
                    SparseArray<IRuntimeAction> map = new SparseArray<>();
                    map.put(2, new BundleReloadAction());
                    map.put(3, new ReactRuntimeDestroyAction());
                    // The field is assigned only after both entries are in, so a thread reading it
                    // never sees a half-filled table.
                    actionMap = map;
                }
            }
        }
    }
}
