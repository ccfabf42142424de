/*
 * Supplies the layout inspector host with a LayoutInspectorImpl built from the given asset
 * directory.
 */
package com.dalveren.addon.layoutinspector.impl;

import com.dalveren.addon.layoutinspector.LayoutInspectorHost;

public final class LayoutInspectorHostImpl extends LayoutInspectorHost {

    public LayoutInspectorHostImpl(String addonAssetDir) {
        super(new LayoutInspectorImpl(addonAssetDir));
    }
}
