/*
 * One tool of the camera tool panel: an icon above a caption, both made by the subclass. A tool
 * has a type and the camera modes it supports as bit flags (1 photo, 2 video), and is a
 * ToolPanelView so the panel can hand it the ToolWrapper and forward events to it.
 */
package com.dalveren.sz.mediasdk.ui.view.tool.icon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalveren.sz.mediasdk.mediautils.loader.SSZMediaImageLoader;
import com.dalveren.sz.mediasdk.ui.view.tool.ToolWrapper;
import com.dalveren.sz.mediasdk.ui.view.tool.iview.ToolPanelView;

public abstract class BaseToolItemView extends LinearLayout implements ToolPanelView {

    public final ImageView iconView;
    public final TextView titleView;
    public ToolWrapper toolWrapper;
    public int toolType;
    public int supportMode;

    public BaseToolItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = createIconView();
        titleView = createTitleView();
        addView(iconView);
        addView(titleView);
    }

    public abstract ImageView createIconView();

    public abstract TextView createTitleView();

    /** Back to the tool's initial look. */
    public abstract void reset();

    /** Shows the tool's state: 0 is the idle state, any other value marks the tool as active. */
    public void setItemState(int position) {
        setSelected(position != 0);
    }

    @Override
    public void setToolWrapper(ToolWrapper wrapper) {
        this.toolWrapper = wrapper;
    }

    public int getToolType() {
        return toolType;
    }

    public void setToolType(int toolType) {
        this.toolType = toolType;
    }

    public void setSupportMode(int supportMode) {
        this.supportMode = supportMode;
    }

    public boolean supportsMode(int mode) {
        return (supportMode & mode) != 0;
    }

    /** The panel's scrolling stopped with this tool in it: the tool reports its impression. */
    public void onScrollSettled() {
        triggerImpression();
    }

    /** Shows the image at url as the icon; an empty url shows the tool's own icon defaultRes. */
    public void setIconUrl(int defaultRes, String url) {
        if (url == null || url.isEmpty()) {
            iconView.setImageResource(defaultRes);
            return;
        }
        SSZMediaImageLoader.newRequest(getContext()).loadUrl(url)
                .placeholder(defaultRes)
                .error(defaultRes)
                .into(iconView);
    }
}
