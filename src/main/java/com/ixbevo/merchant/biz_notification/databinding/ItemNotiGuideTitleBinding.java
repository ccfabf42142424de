/*
 * Binds a guide-title item layout: a ConstraintLayout root containing one required RobotoTextView.
 * inflate produces the view tree, optionally attaches it to a parent, and delegates to bind, which
 * either returns a binding over that root or throws naming the absent view.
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

public final class ItemNotiGuideTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemNotiGuideTitleBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull RobotoTextView title
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotiGuideTitleBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // A break leaves this block with id unchanged and skips the return, which is the only way
        // out when the title view is found.
        missingId: {
            id = NotiViewIds.guideTitle;
            RobotoTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException unless bind was given a
            // ConstraintLayout.
            return new ItemNotiGuideTitleBinding((ConstraintLayout) rootView, title);
        }
        // getResourceName returns the full package:type/entry name of the id, so the exception
        // text identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemNotiGuideTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotiGuideTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only to derive layout params, since attachToRoot is false.
        View root = inflater.inflate(LayoutIds.itemNotiGuideTitle, parent, false);
        // With a null parent this addView throws NullPointerException; it runs before bind, so a
        // bind failure leaves the root attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
