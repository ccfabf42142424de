/*
 * The scanner screen's dependency component: ActivityComponent plus injection of the scanner
 * activity and its view.
 */
package com.dalveren.app.ui.scanner;

import com.dalveren.app.activity.ActivityComponent;

public interface ScannerComponent extends ActivityComponent {
    void injectActivity(ScannerActivity scannerActivity);

    void injectScannerView(ScannerView scannerView);
}
