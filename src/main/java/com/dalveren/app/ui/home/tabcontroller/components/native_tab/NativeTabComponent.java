/*
 * Abstract base for tabs configured by a NativeTabConfig. Subclasses supply the tab view, and
 * refresh reapplies the theme for this tab's id through the ThemeDimensions singleton.
 */
package com.dalveren.app.ui.home.tabcontroller.components.native_tab;

import androidx.annotation.NonNull;

import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.app.ui.home.tabcontroller.components.TabComponent;
import com.dalveren.app.util.theme.ThemeDimensions;

/**
 * Base class for native tabs
 */
public abstract class NativeTabComponent extends TabComponent<NativeTabConfig> {
    public NativeTabComponent(@NonNull BaseActivity activity,
                              NativeTabConfig nativeTabConfig
    ) {
        super(activity, nativeTabConfig);
    }

    @Override
    public void refresh() {
        ThemeDimensions.getInstance().applyTabTheme(getActivity(), getTabData().getTabId());
    }
}
