package com.dalveren.app.react.view.grayscale;

import androidx.annotation.NonNull;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * JS view RNGrayScaleView: shows its children in gray while grayScale is true.
 */
public class RNGrayScaleViewManager extends ViewGroupManager<RNGrayScaleView> {

    @NonNull
    @Override
    public String getName() {
        return "RNGrayScaleView";
    }

    @NonNull
    @Override
    protected RNGrayScaleView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new RNGrayScaleView(reactContext);
    }

    @ReactProp(name = "grayScale")
    public void setGrayScale(RNGrayScaleView view, boolean grayScale) {
        view.enableGrayScale(grayScale);
    }
}
