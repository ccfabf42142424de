package com.dalveren.scanner;

import com.dalveren.app.R;

/**
 * Id resources of the scanner views.
 */
public final class ScannerIds {

    private ScannerIds() {
    }

    public static final int textureView = R.id.scanner_texture_view;
}
