/*
 * A single tool of the camera page's top bar (e.g. the flash): an icon above its caption. A
 * disabled tool is drawn faded.
 */
package com.dalveren.sz.mediasdk.ui.view.tool;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;

public class SSZCameraToolView extends LinearLayout {
    private static final float DISABLED_ALPHA = 0.4f;

    public final ImageView iconView;
    public final TextView titleView;

    public SSZCameraToolView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        int size = DisplayUtils.dpToPx(context, 28);
        addView(iconView, new LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setup(int iconRes, int titleRes) {
        iconView.setImageResource(iconRes);
        titleView.setText(titleRes);
    }

    public void setIcon(int iconRes) {
        iconView.setImageResource(iconRes);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : DISABLED_ALPHA);
    }
}
