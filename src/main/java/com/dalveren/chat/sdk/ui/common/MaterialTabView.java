/*
 * Tab view that holds a TabShadow and passes shadow top offset changes on to it.
 */
package com.dalveren.chat.sdk.ui.common;

import com.ixtefen.android.uikit.tab.GTabView;

public class MaterialTabView extends GTabView {
    public TabShadow shadow;

    public void setShadowOffset(int shadowTopOffset) {
        shadow.setShadowTopOffset(shadowTopOffset);
    }

    protected MaterialTabView() {
        super(null);
    }
}
