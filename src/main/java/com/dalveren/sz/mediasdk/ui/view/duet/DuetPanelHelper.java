/*
 * The camera tool area's duet layout panel (1005), where the layout of a duet recording is picked. It is shown in its container and closes itself on a tap beside
 * its content; the tool area hears the close through the dismiss listener.
 */
package com.dalveren.sz.mediasdk.ui.view.duet;

import android.view.View;
import android.widget.FrameLayout;
import com.dalveren.sz.mediasdk.ui.view.tool.iview.BaseToolView;

public class DuetPanelHelper extends BaseToolView {
    public final FrameLayout container;

    public DuetPanelHelper(FrameLayout container) {
        this.container = container;
        // A tap beside the content closes the panel.
        container.setOnClickListener(v -> setShowing(false));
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
