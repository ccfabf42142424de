/*
 * A DiffUtil item callback for VersionedValue items: two items are the same item when their
 * versions match, and their contents match when their values are equal.
 */
package com.dalveren.sz.phoenix.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.dalveren.sz.phoenix.base.VersionedValue;

public class SimpleDiffItemCallback<T> extends DiffUtil.ItemCallback<VersionedValue<T>> {
    @Override
    public boolean areItemsTheSame(@NonNull VersionedValue<T> oldItem, @NonNull VersionedValue<T> newItem) {
        return oldItem.getVersion() == newItem.getVersion();
    }

    @Override
    public boolean areContentsTheSame(@NonNull VersionedValue<T> oldItem, @NonNull VersionedValue<T> newItem) {
        T oldObj = oldItem.getValue();
        T newObj = newItem.getValue();

        return isEqualObject(oldObj, newObj);
    }

    public static boolean isEqualObject(Object a, Object b) {
        // Two nulls are equal; null and non-null are not.
        return (a == b || (a != null && a.equals(b)));
    }
}
