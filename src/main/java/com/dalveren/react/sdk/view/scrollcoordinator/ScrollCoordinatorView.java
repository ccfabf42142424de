package com.dalveren.react.sdk.view.scrollcoordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ViewCompat;


import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A header over a scrolling body. While one of the scrollable views (by nativeID; any when none
 * is set) scrolls, the header moves up by at most headerHeight - fixedHeight and back down when
 * the content returns to its top (at once in quick return mode). In snap mode the header ends
 * fully shown or fully hidden. Each move is reported through onHeaderMove with the header's
 * offset and the distance it is hidden by; -1 as the distance marks the initial position.
 */
public class ScrollCoordinatorView extends FrameLayout implements NestedScrollingParent {

    protected View mHeaderView;
    protected View mBodyView;
    protected int mHeaderHeight;
    protected int mFixedHeight;

    private final Set<String> mScrollableIds = new HashSet<>();
    private boolean mQuickReturn;
    private boolean mSnap;
    private int mHeaderOffset;

    public ScrollCoordinatorView(@NonNull Context context) {
        super(context);
    }

    public ScrollCoordinatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollCoordinatorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollCoordinatorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void addHeader(View header) {
        mHeaderView = header;
        addView(header);
    }

    public void addBody(View body) {
        mBodyView = body;
        addView(body, 0);
        setInitialScrollPosition();
    }

    public void onHeaderMove(int headerYOffset, int diff) {
        if (mHeaderView != null) {
            mHeaderView.setTranslationY(headerYOffset);
        }
    }

    public void setFixedHeight(int fixedHeight) {
        mFixedHeight = fixedHeight;
    }

    public void setHeaderHeight(int headerHeight) {
        mHeaderHeight = headerHeight;
    }

    public void setScrollableViewId(String id) {
        mScrollableIds.clear();
        if (id != null) {
            mScrollableIds.add(id);
        }
    }

    public void setScrollableViewIds(List<Object> ids) {
        mScrollableIds.clear();
        for (Object id : ids) {
            if (id != null) {
                mScrollableIds.add(id.toString());
            }
        }
    }

    public void setQuickReturn(boolean quickReturn) {
        mQuickReturn = quickReturn;
    }

    public void setSnapMode(boolean snap) {
        mSnap = snap;
    }

    public void notifyReady() {
        requestLayout();
    }

    protected void setInitialScrollPosition() {
        mHeaderOffset = 0;
        onHeaderMove(0, -1);
    }

    private int maxOffset() {
        return Math.max(0, mHeaderHeight - mFixedHeight);
    }

    /** Moves the header by dy (positive hides it) within its range; returns the part used. */
    private int moveHeader(int dy) {
        int hidden = Math.min(maxOffset(), Math.max(0, -mHeaderOffset + dy));
        int used = hidden - (-mHeaderOffset);
        if (used != 0) {
            mHeaderOffset = -hidden;
            onHeaderMove(mHeaderOffset, hidden);
        }
        return used;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        if ((axes & ViewCompat.SCROLL_AXIS_VERTICAL) == 0) {
            return false;
        }
        return mScrollableIds.isEmpty() || mScrollableIds.contains(target.getTag(com.facebook.react.R.id.view_tag_native_id));
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        if (dy > 0 || mQuickReturn) {
            consumed[1] = moveHeader(dy);
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (dyUnconsumed < 0) {
            moveHeader(dyUnconsumed);
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull View target) {
        super.onStopNestedScroll(target);
        if (mSnap) {
            int hidden = -mHeaderOffset;
            moveHeader(hidden * 2 >= maxOffset() ? maxOffset() - hidden : -hidden);
        }
    }
}
