/*
 * AppCompat counterpart of the edge-to-edge base activity, with the same five hooks, applied
 * whenever content changes and whenever the window gains focus. Here configureEdgeToEdge is
 * private, so subclasses can't trigger it themselves and depend only on those two callbacks.
 */
package com.dalveren.app.adapt.api36;

import androidx.appcompat.app.AppCompatActivity;

public abstract class AdapteEdge2EdgeAppCompatActivity extends AppCompatActivity {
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

    private void configureEdgeToEdge() {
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
