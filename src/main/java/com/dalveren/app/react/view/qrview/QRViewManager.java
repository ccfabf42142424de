package com.dalveren.app.react.view.qrview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

/**
 * JS view QRView: a camera QR/bar code scanner. Commands show, hide and scanAgain; events
 * onScanComplete and onScanPaused.
 */
public class QRViewManager extends SimpleViewManager<QRView> {
    private static final int COMMAND_SHOW = 1;
    private static final int COMMAND_HIDE = 2;
    private static final int COMMAND_SCAN_AGAIN = 3;

    @NonNull
    @Override
    public String getName() {
        return "QRView";
    }

    @NonNull
    @Override
    protected QRView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new QRView(reactContext, reactContext);
    }

    @ReactProp(name = "torchOn")
    public void setTorchOn(QRView view, boolean torchOn) {
        view.setTorchOn(torchOn);
    }

    @ReactProp(name = "codeType", defaultInt = 2)
    public void setCodeType(QRView view, int codeType) {
        view.setCodeType(codeType);
    }

    @ReactProp(name = "scanningAreaBottomMargin")
    public void setScanningAreaBottomMargin(QRView view, int margin) {
        view.setScanningAreaBottomMargin(margin);
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        return MapBuilder.of("show", COMMAND_SHOW, "hide", COMMAND_HIDE, "scanAgain", COMMAND_SCAN_AGAIN);
    }

    @Override
    public void receiveCommand(@NonNull QRView view, int commandId, @Nullable ReadableArray args) {
        if (commandId == COMMAND_SHOW) {
            view.show();
        } else if (commandId == COMMAND_HIDE) {
            view.hide();
        } else if (commandId == COMMAND_SCAN_AGAIN) {
            view.scanAgain();
        }
    }

    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        return MapBuilder.of(
                "onScanComplete", MapBuilder.of("registrationName", "onScanComplete"),
                "onScanPaused", MapBuilder.of("registrationName", "onScanPaused"));
    }
}
