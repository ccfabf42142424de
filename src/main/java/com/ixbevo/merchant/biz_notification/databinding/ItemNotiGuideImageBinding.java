/*
 * Binds a guide-image item layout whose root is a ConstraintLayout holding one required ImageView.
 * Both inflate variants inflate the layout detached, optionally add it to the parent, then pass
 * the root to bind, which looks the image up by id and throws if it is absent.
 */
package com.ixbevo.merchant.biz_notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixbevo.merchant.biz_notification.LayoutIds;
import com.ixbevo.merchant.biz_notification.NotiViewIds;

public final class ItemNotiGuideImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemNotiGuideImageBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView image
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotiGuideImageBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // The return inside this block is the success exit; break skips it and falls through to
        // the throw with id still set.
        missingId: {
            id = NotiViewIds.guideImage;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root handed to bind is not a
            // ConstraintLayout.
            return new ItemNotiGuideImageBinding((ConstraintLayout) rootView, image);
        }
        // getResourceName gives the package:type/entry form, so the message names the missing view
        // exactly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemNotiGuideImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotiGuideImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent without adding it yet.
        View root = inflater.inflate(LayoutIds.itemNotiGuideImage, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException; the add also happens before bind, so a failed bind leaves the root
        // already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
