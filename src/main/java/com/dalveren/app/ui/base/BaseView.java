/*
 * Abstract FrameLayout that takes on the ViewLifecycleListener callbacks while adding no behavior
 * of its own.
 */
package com.dalveren.app.ui.base;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseView extends FrameLayout implements ViewLifecycleListener {
    private static final String TAG = "BaseView";

    public BaseView(Context context) {
        super(context);
    }
}
