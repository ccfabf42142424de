/*
 * The camera tool area's beauty panel (1002) with the beauty items. It is shown in its container and closes itself on a tap beside
 * its content; the tool area hears the close through the dismiss listener.
 */
package com.dalveren.sz.mediasdk.beauty;

import android.view.View;
import android.widget.FrameLayout;
import com.dalveren.sz.mediasdk.ui.view.tool.iview.BaseToolView;

public class BeautyPanelHelper extends BaseToolView {
    public final FrameLayout container;
    public final BeautyView view;

    public BeautyPanelHelper(FrameLayout container) {
        this.container = container;
        view = new BeautyView(container.getContext());
        container.addView(view);
        // A tap beside the content closes the panel.
        container.setOnClickListener(v -> setShowing(false));
    }

    public BeautyView getView() {
        return view;
    }

    @Override
    public void showPanel() {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePanel() {
        showing = false;
        container.setVisibility(View.INVISIBLE);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
