package com.ixtefen.rnrecyclerview.library.binder;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.views.image.ReactImageView;

/**
 * Points a React image view at another uri and redraws it; an empty uri clears the image.
 */
public final class ImageBinder {

    private ImageBinder() {
    }

    public static void bindImage(ReactImageView view, String uri) {
        JavaOnlyMap source = new JavaOnlyMap();
        source.putString("uri", uri == null ? "" : uri);
        view.setSource(JavaOnlyArray.of(source));
        view.maybeUpdateView();
    }
}
