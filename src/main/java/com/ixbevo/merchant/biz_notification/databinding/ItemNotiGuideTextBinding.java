/*
 * Binds a guide-text item layout, a ConstraintLayout root with one required RobotoTextView found
 * by id. The inflate variants inflate detached, attach only on request, and end in bind, so every
 * path shares the same missing-view check and exception.
 */
package com.ixbevo.merchant.biz_notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixbevo.merchant.biz_notification.LayoutIds;
import com.ixbevo.merchant.biz_notification.NotiViewIds;

public final class ItemNotiGuideTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemNotiGuideTextBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull RobotoTextView text
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotiGuideTextBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Falling off the end of this block is impossible on success because of the return; only a
        // break reaches the error path below.
        missingId: {
            id = NotiViewIds.guideText;
            // findViewById is generic, so the assignment casts implicitly; a view with this id but
            // another class throws ClassCastException here rather than being reported as missing.
            RobotoTextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            return new ItemNotiGuideTextBinding((ConstraintLayout) rootView, text);
        }
        // The resource name is in package:type/entry form, which pins the message to one id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemNotiGuideTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotiGuideTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so parent only supplies layout params; attaching is a
        // separate step.
        View root = inflater.inflate(LayoutIds.itemNotiGuideText, parent, false);
        // attachToParent true needs a non-null parent, and the view is added before bind runs, so
        // it stays in parent even if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
