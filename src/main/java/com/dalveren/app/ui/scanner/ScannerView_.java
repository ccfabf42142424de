package com.dalveren.app.ui.scanner;

import android.content.Context;
import android.view.View;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.google.zxing.BBQRScannerControl;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * ScannerView that inflates scanner_layout, binds scannerControl and then starts the scanner.
 */
public final class ScannerView_ extends ScannerView implements HasViews, OnViewChangedListener {

    public boolean inflated = false;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public ScannerView_(Context context) {
        super(context);
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Built in code, so the inflation hook is called here.
     */
    public static ScannerView build(Context context) {
        ScannerView_ instance = new ScannerView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), LayoutIds.scannerLayout, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        scannerControl = hasViews.internalFindViewById(ViewIds.scannerControl);
        startScanner();
    }
}
