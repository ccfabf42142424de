/*
 * A rounded image whose radius is given in dp.
 */
package com.dalveren.sz.mediasdk.ui.view.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;

public class SSZRoundImageView extends RoundedImageView {

    public SSZRoundImageView(Context context) {
        super(context);
    }

    public SSZRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the corner radius in dp. */
    public void setRadius(int radiusDp) {
        setCornerRadius(radiusDp * getResources().getDisplayMetrics().density);
    }
}
