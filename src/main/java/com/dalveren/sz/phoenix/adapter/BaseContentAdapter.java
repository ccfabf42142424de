/*
 * Holds the items behind the content rows of a BaseAdapter and converts its own positions to the
 * wrapper's by adding the wrapper's header count before notifying through AdapterNotifier.
 * Subclasses build and bind the holders; BaseAdapter calls them with the header already removed
 * from the position. The notify methods dereference the wrapper, which the BaseAdapter constructor
 * sets.
 */
package com.dalveren.sz.phoenix.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.phoenix.helper.AdapterNotifier;
import com.dalveren.sz.phoenix.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseContentAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    public final List<T> dataList = new ArrayList<>();
    public BaseAdapter<T> baseAdapter;

    public void notifyDataChanged() {
        AdapterNotifier.notifyAllChanged(getBaseAdapter());
    }

    /**
     * Item 0 maps to adapter row 1 when a header row is present.
     */
    public void notifyItemInsertedAt(int position) {
        AdapterNotifier.notifyItemChangedSafely(getBaseAdapter(),
                getBaseAdapter().getHeaderCount() + position);
    }

    @Nullable
    public T getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        if (position < 0 || position >= dataList.size()) {
            return null;
        }
        return dataList.get(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void notifyItemRangeChangedAt(int positionStart, int count) {
        AdapterNotifier.notifyItemRangeChangedSafely(getBaseAdapter(),
                getBaseAdapter().getHeaderCount() + positionStart, count);
    }

    public void setBaseAdapter(BaseAdapter<T> baseAdapter) {
        this.baseAdapter = baseAdapter;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public BaseAdapter<T> getBaseAdapter() {
        return baseAdapter;
    }

    /**
     * Copies into the list this adapter owns. Passing that same list does nothing, because
     * clearing it first would empty the source; null just clears it. Sends no notification.
     */
    public void replaceData(List<T> data) {
        if (dataList != data) {
            dataList.clear();
            if (data != null) {
                dataList.addAll(data);
            }
        }
    }

    /**
     * Goes through the wrapper so the empty view and the refresh are handled there; does nothing
     * before a wrapper is set.
     */
    public void setData(List<T> data) {
        if (baseAdapter != null) {
            baseAdapter.setData(data);
        }
    }
}
