/*
 * A full-screen view that hosts a scanner control. It receives its dependencies from the hosting
 * activity's component, then configures the control and listens to it. A successful scan returns
 * the decoded text as the activity result. Otherwise, a 60-second timeout closes the activity.
 * Show, hide and destroy callbacks are forwarded to the control.
 */
package com.dalveren.app.ui.scanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.zxing.BBIScannerListener;
import com.google.zxing.BBQRScannerControl;
import com.google.zxing.Result;
import com.dalveren.app.ui.base.ViewLifecycleListener;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.Navigator;

public class ScannerView extends FrameLayout implements ViewLifecycleListener, BBIScannerListener {
    public Activity activity;
    public LoadingOverlay dialogHelper;
    public Navigator navigator;
    public BBQRScannerControl scannerControl;
    /**
     * Runs the timeout on the main thread; onDestroy removes it.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());

    public ScannerView(Context context) {
        // The context must be a ComponentProvider whose component is a ScannerComponent, such as
        // ScannerActivity, or the casts that follow throw ClassCastException.
        super(context);
        ((ScannerComponent) ((ComponentProvider) context).getComponent()).injectScannerView(this);
    }

    public void startScanner() {
        // scannerControl must already be set; this method only configures the control and
        // registers the view as its listener.
        this.scannerControl.setOrientation(1);
        this.scannerControl.setCodeType(1);
        this.scannerControl.setScannerListener(this);
        // Close the scanner screen after 60 seconds.
        this.timeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips finishing once onDestroy has released the control.
                if (ScannerView.this.scannerControl != null) {
                    ScannerView.this.activity.finish();
                }
            }
        }, 60000);
    }

    @Override
    public void onShowView() {
        this.scannerControl.onShow(0);
    }

    @Override
    public void onHideView() {
        this.scannerControl.onHide();
    }

    @Override
    public void onDestroy() {
        // The pending timeout is removed first, so it cannot finish the activity after teardown.
        // onShowView and onHideView must not run after this point, since the control is now null.
        this.timeoutHandler.removeCallbacksAndMessages(null);
        this.scannerControl.onDestroy();
        this.scannerControl = null;
    }

    @Override
    public void onScanSuccess(Result result, String myResult) {
        // The decoded text goes to the caller under the extra key "result", with RESULT_OK (-1),
        // before the screen closes.
        Intent i = new Intent();
        i.putExtra("result", myResult);
        this.activity.setResult(-1, i);
        this.activity.finish();
    }
}
