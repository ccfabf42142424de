/*
 * Holds reserved dialogs per page id in lists ordered from highest to lowest level, and later
 * hands them to the global DialogManager. reserveDialog inserts a dialog by level, ignores a
 * repeated dialog id, and then signals one task observable registered for that page.
 * showAllReservedDialogs waits one second, pops the app-wide list and the page's list, binds each
 * dialog to the host's activity, and enqueues the dialogs in order. Keep-alive app-wide dialogs
 * are put back as clones, so they appear again for the next page that pops. Observers register per
 * page and task id through observeReserveTask and stopObserveReserveTask.
 */
package com.dalveren.app.dialogmanager;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.dalveren.dialog.DialogManager;
import com.dalveren.dialog.QueuedDialog;
import com.dalveren.log.LogUtil;
import com.dalveren.network.task.TaskHandlers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/*
 * Holds dialogs per page id (Integer.MAX_VALUE for app-wide ones) until a host page pops them.
 */
public class ReserveDialogManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile ReserveDialogManager sInstance;
    /**
     * Keyed by getDialogType(); each list is kept sorted by descending getLevel().
     */
    public volatile Map<Integer, List<QueuedDialog>> reservedDialogs = new ArrayMap<>();

    /**
     * Ids start at 1000 and go up by one for each call; ReserveTaskObserver uses them as task ids.
     */
    public static int sIdCounter = 1000;

    public static int nextId() {
        return sIdCounter++;
    }

    /**
     * Page id, then task id, then that task's observable.
     */
    public volatile Map<Integer, Map<String, ReserveTaskObservable>> taskObservers = new ArrayMap<>();

    public static ReserveDialogManager getInstance() {
        if (sInstance == null) {
            synchronized (ReserveDialogManager.class) {
                if (sInstance == null) {
                    sInstance = new ReserveDialogManager();
                }
            }
        }
        return sInstance;
    }

    @UiThread
    public void reserveDialog(@NonNull QueuedDialog dialog) {
        LogUtil.debug("ReserveDialogManager", "reserveDialog");
        if (dialog == null) {
            return;
        }

        // Creates the list for this page the first time a dialog for it is reserved.
        if (reservedDialogs.get(dialog.getDialogType()) == null) {
            reservedDialogs.put(dialog.getDialogType(), new ArrayList<>());
        }

        List<QueuedDialog> reservedList = reservedDialogs.get(dialog.getDialogType());
        if (reservedList == null) {
            return;
        }
        int dialogPriority = dialog.getLevel();
        // Walks the list in order. A matching dialog id returns with no change and no
        // notification. The first entry with a strictly lower level gets the new dialog placed
        // before it, so dialogs of equal level keep their arrival order. Example: levels [5,3,3]
        // plus a new 4 give [5,4,3,3]; a new 3 is appended, giving [5,3,3,3].
        for (int i = 0; i < reservedList.size(); i++) {
            if (reservedList.get(i) != null) {
                if (reservedList.get(i).getDialogId() == dialog.getDialogId()) {
                    return;
                }
                if (dialogPriority > reservedList.get(i).getLevel()) {
                    reservedList.add(i, dialog);
                    notifyObservers(dialog.getDialogType());
                    return;
                }
            }
        }
        // Reached when the list is empty or no entry has a lower level.
        reservedList.add(dialog);
        notifyObservers(dialog.getDialogType());
    }

    @UiThread
    public List<QueuedDialog> popAllReserveDialogs(int pageId, @NonNull DialogHost dialogHost) {
        LogUtil.debug("ReserveDialogManager", "popAllReserveDialogList" + dialogHost);
        if (dialogHost == null) {
            return new ArrayList<>();
        }
        // Both lists are removed so each dialog is handed out only once. If pageId equals
        // Integer.MAX_VALUE, the second remove finds nothing and only the app-wide list is
        // returned.
        List<QueuedDialog> appDialogs = reservedDialogs.remove(Integer.MAX_VALUE);
        List<QueuedDialog> dialogs = reservedDialogs.remove(pageId);
        if (appDialogs != null && appDialogs.size() > 0) {
            List<QueuedDialog> appKeepAliveDialogs = new ArrayList<>();
            for (QueuedDialog dialog : appDialogs) {
                // Only keep-alive BaseDialog instances survive. A failed clone is logged and that
                // dialog is not reserved again.
                if (dialog instanceof BaseDialog && ((BaseDialog) dialog).isKeepAlive()) {
                    try {
                        // keep-alive dialogs stay reserved as fresh clones
                        appKeepAliveDialogs.add((BaseDialog) ((BaseDialog) dialog).clone());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Replaces the app-wide entry, possibly with an empty list, and keeps the existing
            // order.
            reservedDialogs.put(Integer.MAX_VALUE, appKeepAliveDialogs);
        }

        List<QueuedDialog> realDialogs = new ArrayList<>();
        // App-wide dialogs come first, then the page's dialogs.
        if (appDialogs != null) {
            realDialogs.addAll(appDialogs);
        }
        if (dialogs != null) {
            realDialogs.addAll(dialogs);
        }
        // bind each dialog to the host's activity
        for (QueuedDialog dialog : realDialogs) {
            // Dialogs that are not BaseDialog are returned without an activity bound.
            if (dialog instanceof BaseDialog) {
                ((BaseDialog) dialog).setActivityRef(new WeakReference<>(dialogHost.getRealContext()));
            }
        }
        return realDialogs;
    }

    /**
     * Each instance gets a fresh task id at construction and holds its owner only weakly; update
     * does nothing here.
     */
    public static class ReserveTaskObserver<T extends DialogHost> implements Observer {
        public WeakReference<T> ownerRef;
        public final String taskId;

        public ReserveTaskObserver(WeakReference<T> ownerRef) {
            taskId = String.valueOf(ReserveDialogManager.nextId());
            this.ownerRef = ownerRef;
        }

        public WeakReference<T> getOwnerRef() {
            return ownerRef;
        }

        public String getTaskId() {
            return taskId;
        }

        @Override
        public void update(Observable o, Object arg) {

        }
    }

    public static class ReserveTaskObservable extends Observable {
        /**
         * Observable.notifyObservers delivers nothing unless the changed flag is set, and
         * setChanged is protected, so it is exposed here.
         */
        public void markChanged() {
            setChanged();
        }
    }

    /**
     * Only one observable is signalled: the last entry in the page map's iteration order. Other
     * tasks registered for the same page get no call.
     */
    public final void notifyObservers(int pageId) {
        LogUtil.debug("ReserveDialogManager", "notifyObservers" + pageId);
        Map<String, ReserveTaskObservable> taskObserver = taskObservers.get(pageId);
        if (taskObserver != null) {
            Map.Entry<String, ReserveTaskObservable> lastTaskEntry = null;
            for (Map.Entry<String, ReserveTaskObservable> entry : taskObserver.entrySet()) {
                lastTaskEntry = entry;
            }
            if (lastTaskEntry != null) {
                lastTaskEntry.getValue().markChanged();
                lastTaskEntry.getValue().notifyObservers(new Object());
            }
        }
    }

    @UiThread
    public void showAllReservedDialogs(int pageId, @NonNull DialogHost host) {
        LogUtil.debug("ReserveDialogManager", "addReserveAllDialogToManager" + host);
        if (host == null) {
            return;
        }
        // The pop runs inside the delayed task, so dialogs reserved during the one-second wait are
        // included.
        TaskHandlers.postMainDelayed(new Runnable() {
            @Override
            public void run() {
                if (host == null) {
                    return;
                }
                List<QueuedDialog> reserveDialogs = popAllReserveDialogs(pageId, host);
                LogUtil.debug("ReserveDialogManager", "addReserveAllDialogToManager#popAllReserveDialogList" + reserveDialogs.size() + " activity:" + host);
                for (QueuedDialog dialog : reserveDialogs) {
                    // Enqueued in the returned order: app-wide dialogs by level, then page dialogs
                    // by level.
                    DialogManager.getInstance().enqueue(dialog);
                }
            }
        }, 1000L);
    }

    @UiThread
    public void observeReserveTask(int pageId, ReserveTaskObserver<?> observer) {
        LogUtil.debug("ReserveDialogManager", "observeReserveTaskByPage");
        if (observer == null) {
            return;
        }

        try {
            // Creates the page map and the task's observable on demand. An observer with an
            // existing task id is added to that task's observable. Errors are logged and
            // swallowed.
            Map<String, ReserveTaskObservable> observables = taskObservers.get(pageId);
            if (observables == null) {
                observables = new ArrayMap<>();
            }

            ReserveTaskObservable observable = observables.get(observer.getTaskId());
            if (observable == null) {
                observable = new ReserveTaskObservable();
            }

            observable.addObserver(observer);
            observables.put(observer.getTaskId(), observable);
            // Stores the map again, which is needed the first time, when the map was only created
            // locally.
            taskObservers.put(pageId, observables);
        } catch (Throwable e) {
            LogUtil.error("ReserveDialogManager", "observeReserveTaskByPage:" + e);
        }
    }

    @UiThread
    public void stopObserveReserveTask(int pageId, ReserveTaskObserver<?> observer) {
        LogUtil.debug("ReserveDialogManager", "stopObserveReserveTaskByPage" + pageId);
        Map<String, ReserveTaskObservable> taskObserver = taskObservers.get(pageId);

        if (taskObserver == null || observer == null) {
            return;
        }

        try {
            // Only the entry whose key equals the observer's task id is touched; errors are logged
            // and swallowed.
            for (Map.Entry<String, ReserveTaskObservable> entry : taskObserver.entrySet()) {
                if (observer.getTaskId().equals(entry.getKey())) {
                    entry.getValue().deleteObserver(observer);
                }
            }
            // Drops the task's observable as well, so a later notifyObservers for this page
            // reaches a different task.
            taskObserver.remove(observer.getTaskId());
        } catch (Throwable e) {
            LogUtil.error("ReserveDialogManager", "stopObserveReserveTaskByPage:" + e);
        }
    }
}
