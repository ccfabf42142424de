package com.dalveren.app.react.view.effectimage;

import android.graphics.ColorMatrix;

import androidx.annotation.NonNull;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * JS view RNEffectImageView: an image that can be shown monochrome in a tint
 * (monochrome: {color, strength}).
 */
public class RNEffectImageViewManager extends SimpleViewManager<RNEffectImageView> {

    /** Luminance weights of the red, green and blue channels. */
    public static final ColorMatrix GRAYSCALE_MATRIX = new ColorMatrix(new float[] {
            0.299f, 0.587f, 0.114f, 0, 0,
            0.299f, 0.587f, 0.114f, 0, 0,
            0.299f, 0.587f, 0.114f, 0, 0,
            0, 0, 0, 1, 0});

    @NonNull
    @Override
    public String getName() {
        return "RNEffectImageView";
    }

    @NonNull
    @Override
    protected RNEffectImageView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new RNEffectImageView(reactContext, Fresco.newDraweeControllerBuilder(), null);
    }

    @ReactProp(name = "src")
    public void setSource(RNEffectImageView view, ReadableArray sources) {
        view.setSource(sources);
    }

    @ReactProp(name = "monochrome")
    public void setMonochrome(RNEffectImageView view, ReadableMap monochrome) {
        if (monochrome != null && monochrome.hasKey("color")) {
            float strength = monochrome.hasKey("strength") ? (float) monochrome.getDouble("strength") : 1f;
            view.setMonochrome(monochrome.getInt("color"), strength);
        }
    }

    @Override
    protected void onAfterUpdateTransaction(@NonNull RNEffectImageView view) {
        super.onAfterUpdateTransaction(view);
        view.maybeUpdateView();
    }
}
