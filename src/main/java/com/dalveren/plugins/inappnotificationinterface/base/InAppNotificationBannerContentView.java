/*
 * Generic base for banner content views, typed by the in-app notification data they display. It
 * keeps a controller and a context in public fields, each also reachable through a getter.
 */
package com.dalveren.plugins.inappnotificationinterface.base;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class InAppNotificationBannerContentView<T extends InAppNotificationData> extends ConstraintLayout {
    public final T getMData() {
        return null;
    }

    public final Context getMContext() {
        return mContext;
    }

    public final InAppNotificationController getController() {
        return controller;
    }

    /**
     * Setting the controller here is the only shown way it is assigned.
     */
    public final void setController(InAppNotificationController controller) {
        this.controller = controller;
    }

    public InAppNotificationController controller;
    public Context mContext;

    protected InAppNotificationBannerContentView() {
        super(null);
    }
}
