/*
 * Acts as a toast inside the layout: an optional icon sits above a centered, width-bounded message
 * in a vertical LinearLayout. show and dismiss only switch this view's visibility and then notify
 * the optional WindowStateListener, so the toast stays wherever its parent placed it. A caller
 * sets the text and icon visibility, then calls show, and later dismiss.
 */
package com.dalveren.sz.mediasdk.ui.view.tool;

import android.app.Activity;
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

import com.dalveren.sz.mediasdk.DrawableRes;
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;
import com.dalveren.sz.mediasdk.ui.view.window.ToastWindow;
import com.dalveren.sz.mediasdk.ui.view.window.WindowStateListener;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

public class CameraToastLayout extends LinearLayout implements ToastWindow {

    public ImageView iconView;
    public TextView messageView;

    /**
     * Optional; when null, show and dismiss only change visibility.
     */
    public WindowStateListener windowStateListener;

    public CameraToastLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraToastLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final ImageView createIconView() {
        Context context = getContext();
        AppCompatImageView imageView = new AppCompatImageView(context);
        // dpToPxFloat allows the fractional 40.5dp height, and the 6dp bottom margin spaces the
        // icon from the message.
        LinearLayout.LayoutParams linearLayoutParams = new LayoutParams(
            DisplayUtils.dpToPx(context, 36),
            (int) DisplayUtils.dpToPxFloat(context, 40.5f)
        );
        linearLayoutParams.bottomMargin = DisplayUtils.dpToPx(context, 6);
        // The image is set as the background, so FIT_XY has no image content to scale.
        imageView.setBackgroundResource(DrawableRes.toastIconBackground);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(linearLayoutParams);
        return imageView;
    }

    public final TextView createMessageView() {
        Context context = getContext();
        RobotoTextView roboMessageView = new RobotoTextView(context);
        roboMessageView.setGravity(Gravity.CENTER);
        // Text wraps within a range of 120 to 300dp wide, with a 16dp minimum height and 12dp of
        // horizontal padding.
        roboMessageView.setMinWidth(DisplayUtils.dpToPx(context, 120));
        roboMessageView.setMaxWidth(DisplayUtils.dpToPx(context, 300));
        roboMessageView.setMinHeight(DisplayUtils.dpToPx(context, 16));
        roboMessageView.setPadding(
            DisplayUtils.dpToPx(context, 12),
            0,
            DisplayUtils.dpToPx(context, 12),
            0
        );
        roboMessageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        roboMessageView.setTextColor(Color.WHITE);
        roboMessageView.setLayoutParams(new LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT)
        );
        return roboMessageView;
    }

    public final void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        // Centers each child horizontally; vertically they stack from the top.
        setGravity(Gravity.CENTER_HORIZONTAL);

        iconView = createIconView();
        addView(iconView);

        messageView = createMessageView();
        addView(messageView);
    }

    public void setText(String text) {
        messageView.setText(text);
    }

    public void setIconVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so the icon's space and 6dp margin collapse and the message
        // moves up.
        iconView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void dismiss() {
        // Visibility is changed before the listener runs, so onDismiss sees the view already
        // hidden.
        setVisibility(GONE);

        if (windowStateListener != null) {
            windowStateListener.onDismiss();
        }
    }

    @Override
    public void show(Activity parentActivity) {
        // Visibility is changed before the listener runs, so onShow sees the view already visible.
        setVisibility(VISIBLE);
        if (windowStateListener != null) {
            windowStateListener.onShow();
        }
    }

    @Override
    public void setWindowStateListener(WindowStateListener windowStateListener) {
        this.windowStateListener = windowStateListener;
    }
}
