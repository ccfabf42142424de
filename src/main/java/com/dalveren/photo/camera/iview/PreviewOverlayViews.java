package com.dalveren.photo.camera.iview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Class descripton:
 * Preview overlay view for preview activity
 */

public interface PreviewOverlayViews {

    ImageView getShowResultView();

    View getConfirmView();

    View getRestartView();

    View getCloseView();

    /**
     * May return null, as PreviewOverlayAvatar does, so check before use.
     */
    TextView getHintView();
}
