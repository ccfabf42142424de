package com.dalveren.leego.support;

import android.view.View;
import com.dalveren.leego.structure.BaseCell;

/** Handles the taps on cell views. */
public class SimpleClickSupport {
    private boolean optimizedMode;

    public void setOptimizedMode(boolean optimizedMode) {
        this.optimizedMode = optimizedMode;
    }

    public boolean isOptimizedMode() {
        return optimizedMode;
    }

    public void onClick(View targetView, BaseCell cell, int eventType) {
        defaultClick(targetView, cell, eventType);
    }

    public void defaultClick(View targetView, BaseCell cell, int eventType) {}
}
