/*
 * Base of the media SDK's list adapters: keeps the context, an inflater and the item list.
 * dataList, mDataList and mData name the same list (inflater and mInflater the same inflater); setData, updateData and setDataList all replace it and redraw.
 */
package com.dalveren.sz.mediasdk.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final Context mContext;
    public final LayoutInflater inflater;
    public final LayoutInflater mInflater;
    public List<T> dataList = new ArrayList<>();
    public List<T> mDataList = dataList;
    public List<T> mData = dataList;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.mInflater = inflater;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setData(List<T> data) {
        dataList = data == null ? new ArrayList<>() : data;
        mDataList = dataList;
        mData = dataList;
        notifyChangedOnMain();
    }

    public void updateData(List<T> data) {
        setData(data);
    }

    public void setDataList(List<T> data) {
        setData(data);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /** Redraws every row, on the main thread whichever thread calls. */
    public void notifyChangedOnMain() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyDataSetChanged();
        } else {
            mainHandler.post(this::notifyDataSetChanged);
        }
    }
}
