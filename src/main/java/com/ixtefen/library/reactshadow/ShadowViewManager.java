package com.ixtefen.library.reactshadow;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

/** Manager of {@link ShadowView} ("ShadowView" in JS). Lengths come in dp. */
public class ShadowViewManager extends ViewGroupManager<ShadowView> {

    @Override
    public String getName() {
        return "ShadowView";
    }

    @Override
    protected ShadowView createViewInstance(ThemedReactContext reactContext) {
        return new ShadowView(reactContext);
    }

    @ReactProp(name = "shadowColor", customType = "Color", defaultInt = 0xFF000000)
    public void setShadowColor(ShadowView view, int color) {
        view.setShadowColor(color);
    }

    @ReactProp(name = "shadowOpacity", defaultFloat = 0f)
    public void setShadowOpacity(ShadowView view, float opacity) {
        view.setShadowOpacity(opacity);
    }

    @ReactProp(name = "shadowRadius", defaultFloat = 0f)
    public void setShadowRadius(ShadowView view, float radius) {
        view.setShadowRadius(PixelUtil.toPixelFromDIP(radius));
    }

    @ReactProp(name = "shadowOffset")
    public void setShadowOffset(ShadowView view, ReadableMap offset) {
        float dx = offset != null && offset.hasKey("width") ? (float) offset.getDouble("width") : 0f;
        float dy = offset != null && offset.hasKey("height") ? (float) offset.getDouble("height") : 0f;
        view.setShadowOffset(PixelUtil.toPixelFromDIP(dx), PixelUtil.toPixelFromDIP(dy));
    }

    @ReactProp(name = "borderRadius", defaultFloat = 0f)
    public void setBorderRadius(ShadowView view, float radius) {
        float px = PixelUtil.toPixelFromDIP(radius);
        view.setBorderRadius(px);
        view.setCornerRadius(px);
    }

    @ReactProp(name = "backgroundColor", customType = "Color", defaultInt = 0)
    public void setBackgroundColor(ShadowView view, int color) {
        view.setBackgroundColor(color);
        view.setFillColor(color);
    }
}
