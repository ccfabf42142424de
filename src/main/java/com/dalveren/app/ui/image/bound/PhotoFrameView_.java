package com.dalveren.app.ui.image.bound;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The PhotoFrameView that layouts name.
 */
public final class PhotoFrameView_ extends PhotoFrameView {

    public PhotoFrameView_(Context context) {
        super(context);
    }

    public PhotoFrameView_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static PhotoFrameView build(Context context) {
        return new PhotoFrameView_(context);
    }
}
