/*
 * The album page's top bar: a close button at the start and the album title in the middle. A tap
 * on the title (while enabled) asks for the folder list; the callback hears both taps.
 */
package com.dalveren.sz.mediasdk.ui.view.topbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;

public class TopBarView extends FrameLayout {

    public interface TopBarCallback {
        void onCloseClick();

        void onTitleClick();
    }

    protected final ImageView closeView;
    protected final TextView titleView;
    protected SSZMediaGlobalConfig globalConfig;
    protected boolean multiMode;
    private TopBarCallback callback;

    public TopBarView(Context context) {
        this(context, null);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int barHeight = dp(48);
        setMinimumHeight(barHeight);
        setBackgroundColor(Color.BLACK);

        closeView = new ImageView(context);
        closeView.setScaleType(ImageView.ScaleType.CENTER);
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeView.setContentDescription("close");
        addView(closeView, new LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));
        closeView.setOnClickListener(v -> onCloseClicked());

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.CENTER));
        titleView.setOnClickListener(v -> onTitleClicked());
    }

    protected final int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setGlobalConfig(SSZMediaGlobalConfig globalConfig) {
        this.globalConfig = globalConfig;
    }

    public void setMediaPickTopBarCallback(TopBarCallback callback) {
        this.callback = callback;
    }

    public TextView getTitleTv() {
        return titleView;
    }

    public TextView getAlbumTitleTv() {
        return titleView;
    }

    public void setDefaultTitle(String title) {
        titleView.setText(title);
    }

    /** A disabled title ignores taps (the folder list can't be opened). */
    public void setTitleEnable(boolean enable) {
        titleView.setEnabled(enable);
        titleView.setAlpha(enable ? 1f : 0.6f);
    }

    public void setCloseIcon(int drawableRes) {
        closeView.setImageResource(drawableRes);
    }

    /** Multi mode: more than one picking page (album and other galleries). */
    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    protected void onCloseClicked() {
        if (callback != null) {
            callback.onCloseClick();
        }
    }

    protected void onTitleClicked() {
        if (titleView.isEnabled() && callback != null) {
            callback.onTitleClick();
        }
    }
}
