/*
 * Stacks a 40dp icon above a small white "next" label with a 3dp gap, centered in a vertical
 * LinearLayout. A checked flag only dims or restores the whole button's opacity.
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
import androidx.appcompat.widget.AppCompatImageView;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.sz.mediasdk.DrawableRes;
import com.dalveren.sz.mediasdk.StringRes;
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public class CameraNextBtn extends LinearLayout {

    public ImageView icon;
    public TextView label;

    /**
     * Starts false, while the view's alpha stays at its default until setChecked is first called.
     */
    public boolean checked;

    public CameraNextBtn(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraNextBtn(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final ImageView createIcon() {
        Context context = getContext();
        AppCompatImageView imageView = new AppCompatImageView(context);
        // 1dp padding on every side keeps the center-cropped image just inside the 40dp box set in
        // initViews.
        imageView.setPadding(
            DisplayUtils.dpToPx(context, 1),
            DisplayUtils.dpToPx(context, 1),
            DisplayUtils.dpToPx(context, 1),
            DisplayUtils.dpToPx(context, 1)
        );
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(DrawableRes.cameraNextIcon);
        return imageView;
    }

    public final TextView createLabel() {
        Context context = getContext();
        RobotoTextView robotoTextView = new RobotoTextView(context);
        robotoTextView.setText(ResourceUtils.getString(StringRes.nextLabel));
        // The size is given in dip units, so the label scales with screen density but not with the
        // user's font scale.
        robotoTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        robotoTextView.setTextColor(Color.WHITE);
        return robotoTextView;
    }

    public final void initViews() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        // Adding the icon before the label is what places it above the label in the vertical
        // layout.
        icon = createIcon();
        final LayoutParams iconLayoutParams = new LayoutParams(
            DisplayUtils.dpToPx(getContext(), 40),
            DisplayUtils.dpToPx(getContext(), 40)
        );
        addView(icon, iconLayoutParams);

        label = createLabel();
        final LinearLayout.LayoutParams labelLayoutParams = new LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        );
        labelLayoutParams.topMargin = DisplayUtils.dpToPx(getContext(), 3);
        addView(label, labelLayoutParams);
    }

    /**
     * setChecked, state maybe changed.
     * setAlpha 0.6f Unchecked, 1f checked
     */
    public void setChecked(boolean checked) {
        // Only the stored flag and the whole view's alpha change; no listener is told and the
        // children are not touched.
        this.checked = checked;
        setAlpha(checked ? 1f : 0.6f);
    }

    public boolean isChecked() {
        return checked;
    }
}
