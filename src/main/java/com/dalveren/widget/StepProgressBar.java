/*
 * Draws a horizontal row of step segments inside a ConstraintLayout, giving every segment up to
 * the active index the foreground drawable and the rest the background drawable. The constructor
 * reads styled attributes into the public fields and then calls createSteps. createSteps builds
 * one plain view per step, adds each one with a fixed size, chains them left to right through a
 * ConstraintSet and applies the active index. setStepCount only stores the count; rebuild removes
 * the children and repeats createSteps so that new values show. setActiveIndex reads childViews,
 * so createSteps must have run before it is called.
 */
package com.dalveren.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.dalveren.apc.ui.ButtonResources;
import com.dalveren.apc.ui.StyleableIds;
import com.dalveren.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class StepProgressBar extends ConstraintLayout {

    /**
     * Field initializers run after the super constructor and before attribute parsing; these
     * colours are used only when a rounded GradientDrawable is generated.
     */
    public final int foregroundColor = ViewUtils.getViewColor(this, ButtonResources.foregroundColor);
    public final int backgroundColor = ViewUtils.getViewColor(this, ButtonResources.backgroundColor);

    public int stepCount = 5;

    public Drawable foregroundDrawable = null;
    public Drawable backgroundDrawable = null;

    // 1 = spread, 2 = spread inside, 3 = weighted, 4 = packed
    public int chainStyle = 1;

    /**
     * -1 means no segment is highlighted, and createSteps then skips setActiveIndex.
     */
    public int activeIndex = -1;
    public int cornerRadius = 0;
    public int itemWidth = 0;
    public int itemSpacing = 0;

    public List<View> childViews;

    public StepProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Each default is the field's current value, so an attribute left unset keeps its
        // initializer; for example, stepCount stays 5. Dimensions are truncated to whole pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.StepProgressBar);
        itemWidth = (int) typedArray.getDimension(StyleableIds.StepProgressBar_itemWidth, itemWidth);
        cornerRadius = (int) typedArray.getDimension(StyleableIds.StepProgressBar_cornerRadius, cornerRadius);
        itemSpacing = (int) typedArray.getDimension(StyleableIds.StepProgressBar_itemSpacing, itemSpacing);
        backgroundDrawable = typedArray.getDrawable(StyleableIds.StepProgressBar_backgroundDrawable);
        foregroundDrawable = typedArray.getDrawable(StyleableIds.StepProgressBar_foregroundDrawable);
        stepCount = typedArray.getInt(StyleableIds.StepProgressBar_stepCount, stepCount);
        activeIndex = typedArray.getInt(StyleableIds.StepProgressBar_activeIndex, activeIndex);
        chainStyle = typedArray.getInt(StyleableIds.StepProgressBar_chainStyle, chainStyle);
        typedArray.recycle();
        createSteps();
    }

    /**
     * Returns the supplied drawable when one is set, so that one instance goes to every segment.
     * Otherwise, if cornerRadius is above zero, it builds a new rounded drawable on each call;
     * with neither, it returns null and the segment has no background.
     */
    private Drawable getBackgroundDrawable() {
        Drawable drawable = backgroundDrawable;
        if (drawable == null && cornerRadius > 0) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(cornerRadius * 1.0f);
            gradientDrawable.setColor(backgroundColor);
            drawable = gradientDrawable;
        }

        return drawable;
    }

    private View getChildView() {
        View view = new View(getContext());
        view.setId(View.generateViewId());
        view.setBackground(getBackgroundDrawable());

        return view;
    }

    /**
     * Same choice as getBackgroundDrawable, using the foreground drawable and colour.
     */
    private Drawable getForegroundDrawable() {
        Drawable drawable = foregroundDrawable;
        if (drawable == null && cornerRadius > 0) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(cornerRadius * 1.0f);
            gradientDrawable.setColor(foregroundColor);
            drawable = gradientDrawable;
        }
        return drawable;
    }

    /**
     * Null entries are skipped. A zero width or height means MATCH_CONSTRAINT in ConstraintLayout,
     * so with the default zero values a segment is sized by its constraints.
     */
    public final void addChildViews(@NonNull List<View> views) {
        if (views == null || views.isEmpty()) return;

        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v == null) continue;

            // Items use the corner radius dimension as their height
            LayoutParams params = new LayoutParams(itemWidth, cornerRadius);
            addView(v, params);
        }
    }

    public final void createSteps() {
        // A new list replaces the old one on each call; a stepCount of 0 leaves it empty, so no
        // constraints are applied.
        childViews = new ArrayList<>(stepCount);
        for (int i = 0; i < stepCount; i++) {
            View v = getChildView();
            childViews.add(v);
        }

        addChildViews(childViews);

        applyChainConstraints(childViews, chainStyle);

        if (activeIndex != -1) {
            setActiveIndex(activeIndex);
        }
    }

    public final void applyChainConstraints(@NonNull List<View> views, int chainStyle) {
        // Children are connected to the layout by its id, so an id is assigned first, even when
        // there are no views.
        if (getId() == NO_ID) setId(generateViewId());

        if (views == null || views.isEmpty()) return;

        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning keeps each child's existing constraints, and only the anchors connected below
        // are overwritten.
        constraintSet.clone(this);

        // Both sides of every gap carry this margin, so itemSpacing 9 gives a margin of 4 and a
        // gap of 8 pixels; the odd pixel is lost.
        final int itemMargin = itemSpacing / 2;
        for (int i = 0; i < views.size(); i++) {
            View child = views.get(i);
            constraintSet.connect(child.getId(), ConstraintSet.TOP, getId(), ConstraintSet.TOP, 0);
            constraintSet.connect(child.getId(), ConstraintSet.BOTTOM, getId(), ConstraintSet.BOTTOM, 0);

            // The first view anchors to the parent's left and the last to its right, with two-way
            // links between neighbours; together these make a horizontal chain. A single view
            // anchors to the parent on both sides.
            if (i == 0) {
                constraintSet.connect(child.getId(), ConstraintSet.LEFT, getId(), ConstraintSet.LEFT, 0);
            } else {
                View leftChild = views.get(i - 1);
                constraintSet.connect(child.getId(), ConstraintSet.LEFT, leftChild.getId(), ConstraintSet.RIGHT, itemMargin);
            }

            if (i == views.size() - 1) {
                constraintSet.connect(child.getId(), ConstraintSet.RIGHT, getId(), ConstraintSet.RIGHT, 0);
            } else {
                View rightChild = views.get(i + 1);
                constraintSet.connect(child.getId(), ConstraintSet.RIGHT, rightChild.getId(), ConstraintSet.LEFT, itemMargin);
            }

            // Case 3 sets only a weight of 1, which shares space evenly when the width is
            // MATCH_CONSTRAINT; any other value leaves the default chain style.
            switch (chainStyle) {
                case 1:
                    constraintSet.setHorizontalChainStyle(child.getId(), ConstraintSet.CHAIN_SPREAD);
                    break;
                case 2:
                    constraintSet.setHorizontalChainStyle(child.getId(), ConstraintSet.CHAIN_SPREAD_INSIDE);
                    break;
                case 3:
                    constraintSet.setHorizontalWeight(child.getId(), 1f);
                    break;
                case 4:
                    constraintSet.setHorizontalChainStyle(child.getId(), ConstraintSet.CHAIN_PACKED);
                    break;
            }
        }

        constraintSet.applyTo(this);
    }

    public StepProgressBar setStepCount(int stepCount) {
        // Zero or negative values become 0; no views change until rebuild.
        if (stepCount <= 0) this.stepCount = 0;
        else this.stepCount = stepCount;

        return this;
    }

    public StepProgressBar setActiveIndex(int activeIndex) {
        // Negative values are ignored, so this method cannot reset the index to -1.
        if (activeIndex < 0) return this;

        this.activeIndex = activeIndex;
        for (int i = 0; i < childViews.size(); i++) {
            View view = childViews.get(i);
            // With 5 steps and index 2, segments 0 to 2 get the foreground and 3 to 4 get the
            // background; an index past the end fills every segment.
            if (i <= this.activeIndex) {
                view.setBackground(getForegroundDrawable());
            } else {
                view.setBackground(getBackgroundDrawable());
            }
        }

        return this;
    }

    public void rebuild() {
        // This removes every child, not only the step views, before rebuilding from the current
        // fields.
        this.removeAllViews();
        childViews.clear();

        createSteps();
    }
}
