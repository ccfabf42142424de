/*
 * Lists the views a capture activity reads from its overlay. The implementations shown return null
 * for controls they lack, so callers must check each result.
 */
package com.dalveren.photo.camera.iview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Class descripton:
 * Overlay view for capture activity
 */

public interface OverlayViews {

    View getStartView();

    TextView getHintTextView();

    ImageView getFrameView();

    View getCloseView();

    View getFlashView();

    View getSwitchView();

    TextView getUpperTextView();
}
