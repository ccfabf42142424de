package com.dalveren.app.web2;

import com.dalveren.addon.filepicker.FilePickerPlugin;
import com.dalveren.web.sdk.bridge.internal.WebBridge;

/**
 * Sets the injected members of a WebPageActivity2.
 */
public final class WebPageActivity2Injector {

    private WebPageActivity2Injector() {
    }

    public static void injectBridge(WebPageActivity2 activity, WebBridge.Builder bridgeFactory) {
        activity.bridgeFactory = bridgeFactory;
    }

    public static void injectFilePicker(WebPageActivity2 activity, FilePickerPlugin filePicker) {
        activity.filePicker = filePicker;
    }
}
