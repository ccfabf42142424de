/*
 * Vertical wheel picker: a RecyclerView that shows getVisibleCount() rows of its SZPickerAdapter,
 * snaps a row into the centre slot, marks that row selected through applySelection and draws
 * two divider lines (decorPaint) around the centre slot.
 */
package com.dalveren.sz.szwidget.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PickerView extends RecyclerView {

    protected final Paint decorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SZPickerAdapter pickerAdapter;
    private int itemHeight;

    public PickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        decorPaint.setColor(Color.parseColor("#E5E5E5"));
        decorPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        new LinearSnapHelper().attachToRecyclerView(this);
        setOverScrollMode(OVER_SCROLL_NEVER);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                updateSelection();
            }
        });
    }

    public void setPickerAdapter(SZPickerAdapter adapter) {
        this.pickerAdapter = adapter;
        setAdapter(adapter);
        post(this::updateSelection);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pickerAdapter != null && getChildCount() > 0 && itemHeight == 0) {
            itemHeight = getChildAt(0).getHeight();
            if (itemHeight > 0) {
                // The window shows exactly visibleCount rows.
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = itemHeight * pickerAdapter.getVisibleCount();
                setLayoutParams(params);
            }
        }
        updateSelection();
    }

    /** The child whose middle is nearest the middle of this view is the selected row. */
    private void updateSelection() {
        if (pickerAdapter == null || getChildCount() == 0) {
            return;
        }
        int center = getHeight() / 2;
        View selected = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getTop() + child.getBottom()) / 2 - center);
            if (distance < best) {
                best = distance;
                selected = child;
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isSelected = child == selected;
            if (child.isSelected() != isSelected || child.getTag(Integer.MIN_VALUE) == null) {
                child.setSelected(isSelected);
                child.setTag(Integer.MIN_VALUE, Boolean.TRUE);
                pickerAdapter.applySelection(child, isSelected);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemHeight > 0 && pickerAdapter != null) {
            float top = itemHeight * pickerAdapter.getCenterOffset();
            canvas.drawLine(0, top, getWidth(), top, decorPaint);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, decorPaint);
        }
    }
}
