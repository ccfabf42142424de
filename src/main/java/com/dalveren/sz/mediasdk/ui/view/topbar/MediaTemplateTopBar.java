/*
 * The template album's top bar: close, album title and, in multi mode, a tab at the end that
 * switches to the other gallery page. The event listener hears close, switch and title taps.
 */
package com.dalveren.sz.mediasdk.ui.view.topbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class MediaTemplateTopBar extends TopBarView {

    public interface TopBarEventListener {
        void onClose();

        void onSwitchTab();

        void onTitleClick();
    }

    private final TextView switchView;
    private TopBarEventListener listener;

    public MediaTemplateTopBar(Context context) {
        this(context, null);
    }

    public MediaTemplateTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        switchView = new TextView(context);
        switchView.setText("»");
        switchView.setTextColor(Color.WHITE);
        switchView.setGravity(Gravity.CENTER);
        switchView.setPadding(dp(16), 0, dp(16), 0);
        switchView.setVisibility(View.GONE);
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48), Gravity.END | Gravity.CENTER_VERTICAL));
        switchView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSwitchTab();
            }
        });
    }

    public void setMediaTemplatePickTopBarEventListener(TopBarEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void setMultiMode(boolean multiMode) {
        super.setMultiMode(multiMode);
        switchView.setVisibility(multiMode ? View.VISIBLE : View.GONE);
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
