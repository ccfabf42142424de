package com.dalveren.app.react.view.bigimage;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * JS view RNBigImageView: a large image loaded with Picasso from a source
 * {uri, width, height, resizeMode, isJPEG, skipCache, noFade}.
 */
public class RNBigImageViewManager extends SimpleViewManager<RNBigImageView> {

    /** The source prop as read from JS. */
    public static class Source {
        private final ReadableMap map;

        Source(ReadableMap map) {
            this.map = map;
        }

        private boolean has(String key) {
            return map.hasKey(key) && !map.isNull(key);
        }

        public String getUri() {
            return has("uri") ? map.getString("uri") : null;
        }

        public int getWidth() {
            return has("width") ? map.getInt("width") : 0;
        }

        public int getHeight() {
            return has("height") ? map.getInt("height") : 0;
        }

        public String getResizeMode() {
            return has("resizeMode") ? map.getString("resizeMode") : null;
        }

        public boolean isJPEG() {
            return has("isJPEG") && map.getBoolean("isJPEG");
        }

        public boolean isSkipCache() {
            return has("skipCache") && map.getBoolean("skipCache");
        }

        public boolean isNoFade() {
            return has("noFade") && map.getBoolean("noFade");
        }
    }

    @NonNull
    @Override
    public String getName() {
        return "RNBigImageView";
    }

    @NonNull
    @Override
    protected RNBigImageView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new RNBigImageView(reactContext);
    }

    @ReactProp(name = "source")
    public void setSource(RNBigImageView view, ReadableMap source) {
        if (source == null) {
            view.setSource((String) null);
        } else {
            view.setSource(new Source(source));
        }
    }
}
