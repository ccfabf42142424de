package com.dalveren.react.sdk.view.boundbox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * Shows an image search's picture with its bound box on a React page: imageUri, boundBox
 * ([left, top, right, bottom]), uploadedWidth and uploadedHeight as the search result gives them.
 */
public class ImageBoundBoxViewManager extends SimpleViewManager<ImageBoundBoxView> {

    @NonNull
    @Override
    public String getName() {
        return "ImageBoundBoxView";
    }

    @NonNull
    @Override
    protected ImageBoundBoxView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new ImageBoundBoxView(reactContext);
    }

    @ReactProp(name = "imageUri")
    public void setImageUri(ImageBoundBoxView view, @Nullable String uri) {
        view.setImageUri(uri);
    }

    @ReactProp(name = "boundBox")
    public void setBoundBox(ImageBoundBoxView view, @Nullable ReadableArray boundBox) {
        int[] values = new int[boundBox == null ? 0 : boundBox.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = (int) boundBox.getDouble(i);
        }
        view.setBoundBox(values);
    }

    @ReactProp(name = "uploadedWidth")
    public void setUploadedWidth(ImageBoundBoxView view, int width) {
        view.setUploadedSize(width, view.getUploadedHeight());
    }

    @ReactProp(name = "uploadedHeight")
    public void setUploadedHeight(ImageBoundBoxView view, int height) {
        view.setUploadedSize(view.getUploadedWidth(), height);
    }
}
