/*
 * Empty LinearLayoutCompat subclass whose protected constructor limits creation to subclasses and
 * the package.
 */
package com.dalveren.kyc.ui.step;

import android.content.Context;

import androidx.appcompat.widget.LinearLayoutCompat;

public class StepItemView extends LinearLayoutCompat {
    protected StepItemView(Context context) {
        super(context);
    }
}
