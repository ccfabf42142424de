/*
 * View holder that keeps a data binding together with its root view, so adapters can set variables
 * on the binding for each item they bind.
 */
package com.dalveren.sz.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dalveren.sz.phoenix.viewholder.BaseViewHolder;

public class DataBindingViewHolder<T, B extends ViewDataBinding> extends BaseViewHolder<T> {

    public B binding;

    public DataBindingViewHolder(@NonNull B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }

}
