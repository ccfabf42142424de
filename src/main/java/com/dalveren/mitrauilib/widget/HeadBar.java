/*
 * Attaches click listeners to six child views found by id, one method per view, each wrapping the
 * caller's listener in a ClickDebouncer that receives the click first. The lambda checks the
 * listener for null, so passing null installs a wrapper that does nothing rather than removing the
 * handler. Each call replaces the view's previous listener.
 */
package com.dalveren.mitrauilib.widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.apc.ui.UiIds;
import com.dalveren.mitrauilib.OnHeadViewClickListener;
import com.dalveren.utils.ClickDebouncer;

public final class HeadBar extends ConstraintLayout {

    protected HeadBar() {
        super(null);
    }

    /**
     * The view is looked up on every call; the id must exist among this bar's descendants, or
     * setOnClickListener is called on null.
     */
    public void setHeadView1OnClickListener(OnHeadViewClickListener listener) {
        View headView = findViewById(UiIds.headView1);
        headView.setOnClickListener(
                new ClickDebouncer(v -> {
                    // The null check runs at click time against the captured listener, so a null
                    // listener leaves a handler that ignores clicks.
                    if (listener != null) {
                        listener.onClick(v);
                    }
                })
        );
    }

    public void setHeadView2OnClickListener(OnHeadViewClickListener listener) {
        View headView = findViewById(UiIds.headView2);
        headView.setOnClickListener(
                new ClickDebouncer(v -> {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                })
        );
    }

    public void setHeadView3OnClickListener(OnHeadViewClickListener listener) {
        View headView = findViewById(UiIds.headView3);
        headView.setOnClickListener(
                new ClickDebouncer(v -> {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                })
        );
    }

    public void setHeadView4OnClickListener(OnHeadViewClickListener listener) {
        View headView = findViewById(UiIds.headView4);
        headView.setOnClickListener(
                new ClickDebouncer(v -> {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                })
        );
    }

    public void setHeadView5OnClickListener(OnHeadViewClickListener listener) {
        View headView = findViewById(UiIds.headView5);
        headView.setOnClickListener(
                new ClickDebouncer(v -> {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                })
        );
    }

    /**
     * Same pattern as the other five methods, for the sixth view.
     */
    public void setHeadView6OnClickListener(OnHeadViewClickListener listener) {
        View headView = findViewById(UiIds.headView6);
        headView.setOnClickListener(
                new ClickDebouncer(v -> {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                })
        );
    }

}
