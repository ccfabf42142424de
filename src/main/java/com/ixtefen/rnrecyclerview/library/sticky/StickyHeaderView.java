/*
 * Frame that hosts the sticky header's row view and sizes itself to that row. Layout requests are
 * handled locally: requestLayout marks this view and posts a pass that re-measures and re-lays it
 * out at its current bounds. rowHeight, 200 px unless set, gives StickyHelper the height at which
 * to show it.
 */
package com.ixtefen.rnrecyclerview.library.sticky;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.EventDispatcher;

public class StickyHeaderView extends FrameLayout {

    public int rowHeight = 200;

    public StickyHeaderView(Context context) {
        super(context);

        // The context must be a ReactContext, or this cast throws.
        ReactContext reactContext = (ReactContext) getContext();
        UIManagerModule uiManager = reactContext.getNativeModule(UIManagerModule.class);
        EventDispatcher eventDispatcher = uiManager.getEventDispatcher();
    }


    public int getRowHeight() {
        return rowHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
            // The resulting height is the first child's measured height; with no children, the
            // size from the parent's spec is kept.
            height = getChildAt(0).getMeasuredHeight();
        }
        // A zero height, from a zero-height child or an unspecified spec with no children, falls
        // back to 200 px.
        if (height == 0) {
            height = 200;
        }
        setMeasuredDimension(width, height);
    }

    public final Runnable remeasureRunnable = new Runnable() {
        @Override
        public void run() {
            measure(
                    View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };

    @Override
    public void requestLayout() {
        forceLayout();
        post(remeasureRunnable);
    }



    public void setRowHeight(int height) {
        rowHeight = height;
    }

}
