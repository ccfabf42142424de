package com.dalveren.app.tools.noti.autocheck.strategy;

import android.content.Context;

import com.amulyakhare.textie.e;
import com.dalveren.app.AppStrings;

/**
 * Plain-text hint with no settings link, for type 16. The text depends only on the enabled flag.
 */
public class ToggleTextStrategy implements NotiStrategy {
    public final boolean enabled;

    public ToggleTextStrategy(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public e createView(Context context) {
        // Null context gives no view, as with BaseNotiStrategy.
        if (context == null) {
            return null;
        }

        e view = e.j(context);
        if (enabled) {
            view.d(AppStrings.toggleOnTip).f();
        } else {
            view.d(AppStrings.toggleOffTip).f();
        }
        return view;
    }

    @Override
    public byte getType() {
        return (byte) 16;
    }
}
