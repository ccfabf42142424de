/*
 * Holds a root view that callers assign directly to the mutable public field; getRoot returns it,
 * and it is null until assigned.
 */
package com.ixbevo.merchant.biz_notification.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NotificationSettingItemView2Binding implements ViewBinding {
    @NonNull
    public View rootView;

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
