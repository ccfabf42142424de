/*
 * Static setters that ScannerComponentImpl.injectScannerViewImpl uses to fill ScannerView's public
 * dependency fields. Each one only assigns the value it is given.
 */
package com.dalveren.app.ui.scanner;

import android.app.Activity;

import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.util.Navigator;

public final class ScannerViewMembersInjector {
    public static void setActivity(ScannerView instance, Activity activity) {
        instance.activity = activity;
    }

    public static void setNavigator(ScannerView instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void setDialogHelper(ScannerView instance, LoadingOverlay dialogHelper) {
        instance.dialogHelper = dialogHelper;
    }
}
