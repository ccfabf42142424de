/*
 * Generic RecyclerView adapter that inflates one layout through data binding and binds each list
 * item to a single binding variable. Subclasses supply the layout id and the variable id.
 * onCreateViewHolder wraps the binding in a DataBindingViewHolder, and onBindViewHolder sets the
 * item, flushes the binding and then calls the onItemBound hook.
 */
package com.dalveren.sz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalveren.sz.phoenix.adapter.BaseContentAdapter;
import com.dalveren.sz.phoenix.viewholder.BaseViewHolder;

public abstract class BaseDataBindingAdapter<T> extends BaseContentAdapter<T> {

    @Override
    public int getItemViewType(int position) {
        // Every in-range position shares view type 0, and a position outside the data list reports
        // -1.
        return position < 0 || position >= getDataList().size() ? -1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Holders of any other type are left untouched and get no onItemBound call.
        if (holder instanceof DataBindingViewHolder) {
            ViewDataBinding binding = ((DataBindingViewHolder) holder).getBinding();
            binding.setVariable(getVariableId(), getItem(position));
            // Flushing here makes the views show the new item before onItemBound runs, instead of
            // waiting for the next frame.
            binding.executePendingBindings();
            onItemBound(holder.itemView, position);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getLayoutResId(), parent, false);
        return new DataBindingViewHolder<T, ViewDataBinding>(binding);
    }

    public abstract int getVariableId();

    public abstract int getLayoutResId();

    /**
     * Empty hook called after each item is bound; subclasses override it to adjust the item view
     * for that position.
     */
    public void onItemBound(@NonNull View itemView, int position) { }
}
