/*
 * The single-choice album's top bar: close, album title and, in multi mode, a confirm button at
 * the end. The event listener hears close, title and confirm taps.
 */
package com.dalveren.sz.mediasdk.ui.view.topbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class MediaTemplatePickTopBar extends TopBarView {

    public interface EventListener {
        void onTitleClick();

        void onConfirm();

        void onClose();
    }

    private final TextView confirmView;
    private EventListener listener;

    public MediaTemplatePickTopBar(Context context) {
        this(context, null);
    }

    public MediaTemplatePickTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        confirmView = new TextView(context);
        confirmView.setText(android.R.string.ok);
        confirmView.setTextColor(Color.WHITE);
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setPadding(dp(16), 0, dp(16), 0);
        confirmView.setVisibility(View.GONE);
        addView(confirmView, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48), Gravity.END | Gravity.CENTER_VERTICAL));
        confirmView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public void setMediaTemplatePickTopBarEventListener(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public void setMultiMode(boolean multiMode) {
        super.setMultiMode(multiMode);
        confirmView.setVisibility(multiMode ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCloseClicked() {
        super.onCloseClicked();
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    protected void onTitleClicked() {
        super.onTitleClicked();
        if (getAlbumTitleTv().isEnabled() && listener != null) {
            listener.onTitleClick();
        }
    }
}
