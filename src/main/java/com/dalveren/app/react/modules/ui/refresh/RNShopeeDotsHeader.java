/*
 * Refresh header that RefreshLayoutManager installs on every layout; it is a DotsRefreshHeader
 * subclass whose three constructors mirror the usual View constructor forms.
 */
package com.dalveren.app.react.modules.ui.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalveren.widget.smartrefresh.DotsRefreshHeader;

public class RNShopeeDotsHeader extends DotsRefreshHeader {

    public RNShopeeDotsHeader(Context context) {
        super(context);
    }

    public RNShopeeDotsHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RNShopeeDotsHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Passes drag progress straight to the parent, so the header moves exactly as
        // DotsRefreshHeader does.
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
    }
}
