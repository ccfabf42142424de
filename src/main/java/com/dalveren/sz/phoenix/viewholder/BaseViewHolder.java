/*
 * Base RecyclerView view holder whose bind hooks do nothing, so subclasses override only what they
 * need, with id-based lookup and visibility helpers on the item view.
 */
package com.dalveren.sz.phoenix.viewholder;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.BaseMitraViewHolder;

public class BaseViewHolder<T> extends BaseMitraViewHolder<T> {

    public BaseViewHolder(@NonNull View statusView) {
        super(statusView);
    }

    @Override
    public void bind() {}

    @Override
    public void bind(T type) {}

    @Override
    public View getView(@IdRes int id){
        return itemView.findViewById(id);
    }

    @Override
    public void setVisible(@IdRes int id, boolean visible) {
        // An id of 0 is ignored; hiding uses GONE, so the view also gives up its layout space.
        if (id == 0) return;
        View targetView = itemView.findViewById(id);
        targetView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
