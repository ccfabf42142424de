/*
 * Computes a DiffUtil diff between the adapter's old and new item lists on a background thread and
 * applies it on the main thread. doInBackground runs ListDiffCallback, which matches items by id
 * and compares their state strings. onPostExecute swaps the adapter's list, dispatches the update
 * events, and restores the layout manager's saved scroll state so that applying the diff does not
 * move the viewport. Nothing is applied if the recycler view reports it is destroyed.
 */
package com.ixtefen.rnrecyclerview.library.recycler;

import android.os.AsyncTask;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class ReactDiffTask extends AsyncTask<Void, Void, DiffUtil.DiffResult> {
    public final ReactRecyclerView recyclerView;
    public final ReactRecyclerAdapter adapter;
    public List<ReactRecyclerData> oldItems;
    public List<ReactRecyclerData> newItems;

    public ReactDiffTask(ReactRecyclerView recyclerView, ReactRecyclerAdapter adapter, List<ReactRecyclerData> oldItems, List<ReactRecyclerData> newItems) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public DiffUtil.DiffResult doInBackground(Void... voids) {
        // This runs off the main thread, so neither list should be changed while the diff is being
        // computed.
        return DiffUtil.calculateDiff(new ListDiffCallback(oldItems, newItems));
    }

    @Override
    public void onPostExecute(DiffUtil.DiffResult result) {
        if (!recyclerView.isDestroyed()) {
            // Saved before any change so the restore below can undo scroll jumps caused by the
            // dispatched inserts and moves.
            Parcelable scrollState = recyclerView.getLayoutManager().onSaveInstanceState();

            // The list is swapped before dispatching, so any rebinding during dispatch reads
            // newItems at the new positions.
            adapter.setItems(newItems);

            result.dispatchUpdatesTo(adapter);

            // recover state
            recyclerView.getLayoutManager().onRestoreInstanceState(scrollState);
        }
    }


    public static class ListDiffCallback extends DiffUtil.Callback {
        public List<ReactRecyclerData> oldItems;
        public List<ReactRecyclerData> newItems;

        public ListDiffCallback(List<ReactRecyclerData> oldItems, List<ReactRecyclerData> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Identity is the id string, and a null id in the old list throws.
            return oldItems.get(oldItemPosition).id.equals(newItems.get(newItemPosition).id);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // force item binding while state missing
            if (TextUtils.isEmpty(oldItems.get(oldItemPosition).state)) {
                return false;
            } else if (oldItems.get(oldItemPosition).state.equals(newItems.get(newItemPosition).state) &&
                    oldItemPosition == newItemPosition) {
                // For example, old state "a" at position 2 against new state "a" at position 2
                // gives true, but the same state at position 3 gives false, so a moved item is
                // rebound.
                return true;
            }

            return false;
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // Delivered as the first payload to the adapter's onBindViewHolder, which casts it to
            // String.
            return newItems.get(newItemPosition).state;
        }
    }
}
