/*
 * Plain tip text with no link, picking the on or off message from the flag given at construction;
 * its type is always 16.
 */
package com.dalveren.app.tools.noti.autocheck.strategy;

import android.content.Context;

import com.amulyakhare.textie.TextBuilder;
import com.dalveren.app.AppStrings;

public class ToggleTextStrategy implements NotiStrategy {
    public final boolean enabled;

    public ToggleTextStrategy(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public TextBuilder createView(Context context) {
        // As in BaseNotiStrategy, a null context returns null instead of text.
        if (context == null) {
            return null;
        }

        TextBuilder view = TextBuilder.with(context);
        if (enabled) {
            view.append(AppStrings.toggleOnTip).add();
        } else {
            view.append(AppStrings.toggleOffTip).add();
        }
        return view;
    }

    @Override
    public byte getType() {
        return (byte) 16;
    }
}
