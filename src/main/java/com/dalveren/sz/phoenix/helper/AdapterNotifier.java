/*
 * Sends RecyclerView change notifications for a BaseAdapter from any thread. Each notify method
 * calls the adapter directly when canNotifyDirectly allows it. Otherwise it posts the same call to
 * the main looper through one shared executor. Posting moves the call out of a running layout
 * pass, because RecyclerView rejects change notifications during a layout pass with an exception.
 */
package com.dalveren.sz.phoenix.helper;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.phoenix.adapter.BaseAdapter;

import java.util.concurrent.Executor;

public class AdapterNotifier {

    /**
     * Shared by all calls, so notifications posted from one thread run on the main thread in the
     * order they were posted.
     */
    public static MainThreadExecutor mainExecutor = new MainThreadExecutor();

    public static void notifyItemInsertedSafely(BaseAdapter adapter, int index) {
        if (canNotifyDirectly(adapter)) {
            adapter.notifyItemInserted(index);
            return;
        }

        // The index is captured now and applied later on the main thread, when the posted task
        // runs.
        mainExecutor.execute(() -> adapter.notifyItemInserted(index));
    }

    public static void notifyItemChangedSafely(BaseAdapter adapter, int index) {
        if (canNotifyDirectly(adapter)) {
            adapter.notifyItemChanged(index);
            return;
        }
        mainExecutor.execute(() -> adapter.notifyItemChanged(index));
    }

    public static void notifyItemRangeChangedSafely(BaseAdapter adapter, int startPosition, int itemCount) {
        if (canNotifyDirectly(adapter)) {
            adapter.notifyItemRangeChanged(startPosition, itemCount);
            return;
        }

        mainExecutor.execute(() -> adapter.notifyItemRangeChanged(startPosition, itemCount));
    }

    public static void notifyItemRemovedSafely(BaseAdapter adapter, int index) {
        if (canNotifyDirectly(adapter)) {
            adapter.notifyItemRemoved(index);
            return;
        }

        mainExecutor.execute(() -> adapter.notifyItemRemoved(index));
    }

    public static void notifyAllChanged(BaseAdapter adapter) {
        if (canNotifyDirectly(adapter)) {
            adapter.notifyDataSetChanged();
            return;
        }

        mainExecutor.execute(adapter::notifyDataSetChanged);
    }

    /**
     * A null RecyclerView, as when the adapter is not attached, counts as not computing layout, so
     * only the thread check decides.
     */
    public static boolean canNotifyDirectly(@NonNull BaseAdapter adapter) {
        RecyclerView recyclerView = adapter.getRecyclerView();
        boolean computingLayout = recyclerView != null && recyclerView.isComputingLayout();
        return !computingLayout && isMainThread();
    }

    /**
     * Threads without a Looper get null from myLooper, so they count as background threads here.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static class MainThreadExecutor implements Executor {

        public final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            mainHandler.post(command);
        }
    }
}
