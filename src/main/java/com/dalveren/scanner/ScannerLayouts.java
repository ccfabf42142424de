package com.dalveren.scanner;

import com.dalveren.app.R;

/**
 * Layout resources of the scanner views.
 */
public final class ScannerLayouts {

    private ScannerLayouts() {
    }

    public static final int textureView = R.layout.scanner_texture_view;
}
