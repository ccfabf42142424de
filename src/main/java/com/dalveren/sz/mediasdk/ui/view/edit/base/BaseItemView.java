package com.dalveren.sz.mediasdk.ui.view.edit.base;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view that shows one BaseItemInfo in its edit flow.
 */
public abstract class BaseItemView extends FrameLayout {

    public BaseItemView(Context context) {
        super(context);
    }
}
