/*
 * Base activity that runs edge-to-edge setup through EdgeToEdgeConfigurator whenever content
 * changes and whenever the window gains focus. Subclasses override the five hooks to switch setup
 * off or to change hidden bar types, IME and top inset handling and the dark-background flag. The
 * hooks are read on every call, so their values may change between calls.
 */
package com.dalveren.app.adapt.api36;

import androidx.fragment.app.FragmentActivity;

public abstract class AdaptEdge2EdgeActivity extends FragmentActivity {

    public boolean shouldEnableEdgeToEdge() {
        return true;
    }

    public boolean shouldHandleImeInsets() {
        return true;
    }

    public int getHiddenSystemBarTypes() {
        return 0;
    }

    public boolean hasDarkSystemBarBackground() {
        return false;
    }

    public boolean shouldHandleTopInsets() {
        return true;//默认true
    }

    public final void configureEdgeToEdge() {
        // 是否启用 edge-to-edge
        if (shouldEnableEdgeToEdge()) {
            EdgeToEdgeConfigurator.apply(this, getHiddenSystemBarTypes(),
                    shouldHandleImeInsets(), hasDarkSystemBarBackground(), shouldHandleTopInsets());
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        configureEdgeToEdge();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus does nothing; only regaining it reapplies the setup.
        if (hasFocus) {
            configureEdgeToEdge();
        }
    }

}
