/*
 * Supplies the icon and caption views for a sub-tool item by overriding the factory methods of
 * BaseToolItemView. The icon is a 28dp square rounded image, and the caption is a 45dp-wide,
 * centered, white marquee text with a shadow. reset does nothing, and setItemState only defers to
 * the base class.
 */
package com.dalveren.sz.mediasdk.ui.view.tool.icon;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalveren.sz.mediasdk.ColorIds;
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;
import com.dalveren.sz.mediasdk.ui.view.roundedimageview.SSZRoundImageView;
import com.dalveren.sz.mediasdk.widget.SSZMarqueeTextView;

public class SSZSubToolItemView extends BaseToolItemView {

    public SSZSubToolItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ImageView createIconView() {
        Context context = getContext();
        SSZRoundImageView icon = new SSZRoundImageView(context);
        // The radius is passed as a raw value with no dp conversion, unlike every size below, and
        // FIT_XY stretches the image to fill the box whatever its aspect ratio.
        icon.setRadius(4);
        icon.setScaleType(ImageView.ScaleType.FIT_XY);
        // dp2px turns both 28dp sides into pixels for the current screen density, so the icon
        // keeps the same physical size across devices.
        icon.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dpToPx(context, 28), DisplayUtils.dpToPx(context, 28)));
        return icon;
    }

    @Override
    public TextView createTitleView() {
        Context context = getContext();
        SSZMarqueeTextView title = new SSZMarqueeTextView(context);
        // A 4dp blur with zero x and y offsets centers the shadow under the glyphs as an even
        // halo.
        title.setShadowLayer(DisplayUtils.dpToPx(context, 4), 0, 0, context.getResources().getColor(ColorIds.subToolTextShadow));
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setPadding(0, DisplayUtils.dpToPx(context, 3), 0, 0);
        // COMPLEX_UNIT_DIP keeps the caption at 10dp and ignores the user's font-scale setting,
        // unlike sp units.
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        // The fixed 45dp width caps the caption regardless of name length, and the height wraps
        // the text plus the 3dp top padding.
        title.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtils.dpToPx(context, 45), FrameLayout.LayoutParams.WRAP_CONTENT));
        return title;
    }

    @Override
    public void reset() {
    }

    @Override
    public void setItemState(int position) {
        super.setItemState(position);
    }

    /** Hears the left-hand slot being shown or hidden. */
    public interface VisibilityChangeListener {
        void onVisibilityChanged(boolean visible);
    }

    public VisibilityChangeListener visibilityChangeListener;

    public void setVisibilityChangeListener(VisibilityChangeListener listener) {
        visibilityChangeListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibilityChangeListener != null) {
            visibilityChangeListener.onVisibilityChanged(visibility == VISIBLE);
        }
    }
}
