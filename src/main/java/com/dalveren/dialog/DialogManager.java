package com.dalveren.dialog;

import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one queue per dialog type, sorted by level in descending order. Only index 0 of a queue is
 * shown by this class.
 */
public class DialogManager {

    /**
     * A list is created on the first enqueue for a type and is never removed from the map.
     */
    public ArrayMap<Integer, List<QueuedDialog>> dialogsByType = new ArrayMap<>();

    /**
     * INSTANCE is created when the holder class is first loaded.
     */
    public static class InstanceHolder {
        public final static DialogManager INSTANCE = new DialogManager();

        public static DialogManager get() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static DialogManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Finds a queued dialog by the given dialog type and id.
     * @param type The dialog type to find
     * @param id The dialog ID to find
     * @return The first matching queued dialog, or null if none was found
     */
    public QueuedDialog findDialog(int type, int id) {
        if (dialogsByType != null) {
            List<QueuedDialog> dialogs = dialogsByType.get(type);
            if (dialogs != null) {
                for (QueuedDialog dialog : dialogs) {
                    if (id == dialog.getDialogId()) {
                        return dialog;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Enqueues a dialog by its level and shows it if it becomes the top of its queue.
     * A dialog whose id is already queued for the same type is ignored.
     * @param dialog Dialog to queue and show
     */
    public void enqueue(QueuedDialog dialog) {
        if (dialogsByType.get(dialog.getDialogType()) == null) {
            dialogsByType.put(dialog.getDialogType(), new ArrayList<>());
        }
        List<QueuedDialog> list = dialogsByType.get(dialog.getDialogType());

        boolean isDuplicate = false;
        // Duplicates are matched by id only, within the same type.
        for (QueuedDialog d : list) {
            if (d.getDialogId() == dialog.getDialogId()) {
                isDuplicate = true;
                break;
            }
        }

        if (isDuplicate) {
            return;
        }

        if (dialog != null && dialog.getActivity() != null && dialog.getActivity().getLifecycle() != null) {
            // Removes the dialog from its queue when its activity is destroyed. This path does not
            // show the next dialog.
            dialog.getActivity().getLifecycle().addObserver(
                (LifecycleEventObserver) (source, event) -> {
                    if (event.equals(Lifecycle.Event.ON_DESTROY)) {
                        list.remove(dialog);
                    }
                }
            );
        }
        if (insertByLevel(dialog, list)) {
            // The new top pushed the previous top to index 1, so that dialog is hidden before the
            // new one shows.
            if (list.size() > 1) {
                list.get(1).hide();
            }
            dialog.show();
        }
    }

    /**
     * Inserts the dialog into the queue by its level.
     * @param dialog The dialog to insert
     * @param dialogs The queue of dialogs
     * @return true if the queue's top item is changed
     */
    public final boolean insertByLevel(QueuedDialog dialog, @NonNull List<QueuedDialog> dialogs) {

        int level = dialog.getLevel();
        // A strictly higher level goes first, while equal levels keep arrival order. For example,
        // queue [5, 3] plus a new 3 gives [5, 3, new 3].
        for (int i = 0; i < dialogs.size(); i++) {
            if (level > dialogs.get(i).getLevel()) {
                dialogs.add(i, dialog);
                return i == 0;
            }
        }

        // Reached when no queued level is lower. Index 0 then means the queue was empty.
        dialogs.add(dialog);
        return dialogs.indexOf(dialog) == 0;
    }

    /**
     * Removes a dialog matched by dialog type & id.
     * If the removed dialog was on top, the next queued dialog is shown.
     * @param type The dialog type to remove
     * @param id The dialog ID to remove
     */
    public void removeDialog(int type, int id) {
        if (dialogsByType.get(type) == null) {
            return;
        }
        List<QueuedDialog> dialogs = dialogsByType.get(type);
        int removedPos = -1;
        for (int i = 0; i < dialogs.size(); i++) {
            if (dialogs.get(i).getDialogId() == id) {
                removedPos = i;
                break;
            }
        }

        if (removedPos >= 0 && removedPos < dialogs.size()) {
            dialogs.remove(removedPos);
        }

        // Only removing the top dialog shows the next one. The removed dialog is not hidden here.
        if (removedPos == 0 && dialogs.size() > 0) {
            dialogs.get(0).show();
        }
    }
}
