/*
 * Binds a title item layout that is a single RobotoTextView, serving as both root and label, so
 * bind needs no id lookup and only checks and casts the root.
 */
package com.ixbevo.merchant.biz_notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixbevo.merchant.biz_notification.LayoutIds;

public final class ItemTitleBinding implements ViewBinding {
    @NonNull
    public final RobotoTextView rootView;

    public ItemTitleBinding(
        @NonNull RobotoTextView rootView,
        @NonNull RobotoTextView label
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RobotoTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTitleBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would yield a binding
        // with a null root instead of failing here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both casts throw ClassCastException if the root is not a RobotoTextView; the same object
        // becomes root and label.
        RobotoTextView rootView2 = (RobotoTextView) rootView;

        return new ItemTitleBinding((RobotoTextView) rootView, rootView2);
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added afterwards only on request; attachToParent true
        // with a null parent makes addView throw.
        View root = inflater.inflate(LayoutIds.itemTitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
