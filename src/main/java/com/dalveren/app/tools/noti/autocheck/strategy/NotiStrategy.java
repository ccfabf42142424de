/*
 * Contract for a tip: a type byte identifying the check, and display text that may be null.
 */
package com.dalveren.app.tools.noti.autocheck.strategy;

import android.content.Context;

import androidx.annotation.Nullable;

import com.amulyakhare.textie.TextBuilder;

public interface NotiStrategy {
    byte getType();
    @Nullable TextBuilder createView(Context context);
}
