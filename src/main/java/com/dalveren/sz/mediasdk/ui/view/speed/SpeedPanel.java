/*
 * Builds a horizontal speed selector: setItems copies the given items and rebuilds one equal-width
 * text tab per item inside a LinearLayout, which sits over a sliding indicator view. Clicking a
 * tab calls animateToIndex, which slides the indicator and cross-fades the two tabs' text colors
 * together, and then notifies the optional click listener. selectedIndex is the shared selection
 * state, read by getCurrentData and updated before any animation starts. onMeasure sizes the
 * indicator to one tab's width, and setDefaultIndex posts its highlight so it runs once measured
 * widths exist.
 */
package com.dalveren.sz.mediasdk.ui.view.speed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalveren.sz.mediasdk.DrawableRes;

import java.util.ArrayList;
import java.util.List;

public class SpeedPanel extends FrameLayout {

    /**
     * ARGB hex colors with the same translucent alpha, a light shade for idle tabs and a dark one
     * for the selected tab, which sits over the indicator.
     */
    public final static int colorUnselected = Color.parseColor("#DEFFFFFF");
    public final static int colorSelected = Color.parseColor("#DE000000");

    public final List<SpeedItem> items = new ArrayList<>();
    public LinearLayout tabContainer;
    public View indicator;

@Nullable
    public OnItemClickListener itemClickListener = null;
    /**
     * -1 means nothing is selected; initViews sets it to 0 through setDefaultIndex, even before
     * any items exist.
     */
    public int selectedIndex = -1;

    /**
     * Kept so that a new selection can cancel an animation that is still running before it starts
     * its own.
     */
    public AnimatorSet animatorSet = null;

    public SpeedPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The caller's list is copied, so later changes to it do not reach the panel. selectedIndex is
     * left as it was, and the indicator is not repositioned here.
     */
    public void setItems(List<SpeedItem> itemsInput) {
        items.clear();
        items.addAll(itemsInput);
        buildTabs();
    }

    /**
     * The cast holds because buildTabs only ever adds AppCompatTextView children. Android's
     * getChildAt returns null for an index outside the child range.
     */
    public final AppCompatTextView getTabView(int position) {
        return (AppCompatTextView) tabContainer.getChildAt(position);
    }

    /**
     * gray runs from 0 to 255, and the two tabs move in opposite directions. For example, at gray
     * 64 the old tab is (64,64,64) and the new one is (191,191,191), both at alpha 221.
     */
    public static void updateTextColors(TextView unselectedView, TextView selectedView, ValueAnimator valueAnimator) {
        int gray = (int) valueAnimator.getAnimatedValue();

        @ColorInt final int unselectedColor = Color.argb(221, gray, gray, gray);
        @ColorInt final int selectedColor = Color.argb(221, 255 - gray, 255 - gray, 255 - gray);

        if (unselectedView != null) {
            unselectedView.setTextColor(unselectedColor);
        }
        selectedView.setTextColor(selectedColor);
    }

    /**
     * Jumps the indicator and colors with no animation; used for the initial selection.
     */
    private void highlightTab(int position) {
        indicator.setTranslationX(getIndicatorX(position));

        resetTextColors();
        getTabView(position).setTextColor(colorSelected);
    }

    private void onItemClicked(int position, SpeedItem data, View view) {
        // Animating first updates selectedIndex at once, so a listener that calls getCurrentData
        // already gets the clicked item.
        animateToIndex(position);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, data);
        }
    }

    public final int getTabWidth() {
        if (items.isEmpty()) {
            return 0;
        }
        // Integer division drops the remainder, for example 301 px across 4 items gives 75.
        return tabContainer.getMeasuredWidth() / items.size();
    }

    public final float getIndicatorX(int position) {
        if (items.isEmpty()) {
            return 0;
        }
        // The panel's width is used for the last tab so the rounding remainder does not leave a
        // gap. For example, with a 300 px panel, 4 items and a 75 px indicator, index 1 gives 75
        // and index 3 gives 225.
        if (items.size() - 1 == position) {
            // The last item is aligned to the right edge of the panel.
            return getMeasuredWidth() - indicator.getMeasuredWidth();
        }
        return getTabWidth() * position;
    }

    public final void initViews() {
        setBackgroundResource(DrawableRes.speedPanelBackground);

        indicator = new View(getContext());
        indicator.setBackgroundResource(DrawableRes.speedIndicator);
        // The indicator is added before the tab container, so the tabs draw on top of it.
        addView(indicator);

        tabContainer = new LinearLayout(getContext());
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // items is still empty here, so this only clears the container.
        buildTabs();
        setDefaultIndex(0);
    }

    public final void resetTextColors() {
        final int total = tabContainer.getChildCount();
        for (int index = 0; index < total; index++) {
            ((AppCompatTextView) tabContainer.getChildAt(index)).setTextColor(getUnselectedColor());
        }
    }

    public final void animateToIndex(final int targetIndex) {
        // A repeated click on the selected tab does nothing, so the listener is not notified
        // either.
        if (selectedIndex == targetIndex) {
            return;
        }

        final int prevIndex = selectedIndex;
        selectedIndex = targetIndex;
        // Cancelling stops the previous slide mid-way; the new slide starts from the indicator's
        // current translation, not from a tab edge.
        if (animatorSet != null) {
            animatorSet.cancel();
        }

        TextView unselectedView = (TextView) tabContainer.getChildAt(prevIndex);
        TextView selectedView = (TextView) tabContainer.getChildAt(targetIndex);

        animatorSet = new AnimatorSet();

        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(
            indicator, "translationX", indicator.getTranslationX(), getIndicatorX(targetIndex)
        );

        // Drives updateTextColors from 0 to 255, turning the old tab light and the new tab dark.
        ValueAnimator textAnim = ValueAnimator.ofInt(0, 255);
        textAnim.addUpdateListener(valueAnimator -> updateTextColors(unselectedView, selectedView, valueAnimator));

        // The 150 ms duration set on the AnimatorSet applies to both child animations, so they
        // stay in step.
        animatorSet.setDuration(150).playTogether(translationAnim, textAnim);
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // Sets the previous tab back to the idle color at the start.
                AppCompatTextView unselectedView = (AppCompatTextView) getTabContainer(SpeedPanel.this).getChildAt(prevIndex);
                if (unselectedView != null) {
                    unselectedView.setTextColor(getUnselectedColor());
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Forces the exact final colors, because the animated values end at alpha 221
                // rather than the constants.
                if (unselectedView != null) {
                    unselectedView.setTextColor(getUnselectedColor());
                }
                selectedView.setTextColor(getSelectedColor());
            }
        });
        animatorSet.start();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The indicator gets an exact width of the panel width divided by the item count and keeps
        // the parent's height spec. It is 0 wide when there are no items.
        int width = items.isEmpty() ? 0 : MeasureSpec.getSize(widthMeasureSpec) / items.size();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        indicator.measure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void buildTabs() {
        tabContainer.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final SpeedItem data = items.get(i);

            final AppCompatTextView speedTextView = new AppCompatTextView(getContext());
            speedTextView.setTextColor(getUnselectedColor());
            speedTextView.setGravity(Gravity.CENTER);
            speedTextView.setTextSize(12);
            speedTextView.setText(items.get(i).getLabel());
            // A width of 0 with weight 1 makes every tab share the row equally, which getTabWidth
            // relies on.
            LinearLayout.LayoutParams speedTextViewLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            speedTextViewLayoutParams.weight = 1.0f;

            tabContainer.addView(speedTextView, speedTextViewLayoutParams);

            // A final copy of the loop index, so each click lambda keeps its own position.
            final int index = i;
            speedTextView.setOnClickListener(v -> onItemClicked(index, data, v));
        }
    }

    public static int getUnselectedColor() {
        return colorUnselected;
    }

    public static LinearLayout getTabContainer(SpeedPanel panel) {
        return panel.tabContainer;
    }

    public static int getSelectedColor() {
        return colorSelected;
    }

    /**
     * selectedIndex changes at once, but the visual highlight is posted to the indicator's queue
     * so that getIndicatorX reads widths measured after layout.
     */
    public void setDefaultIndex(int defaultIndex) {
        selectedIndex = defaultIndex;
        indicator.post(() -> highlightTab(defaultIndex));
    }

    @Nullable
    public SpeedItem getCurrentData() {
        // Returns null for the -1 "no selection" state and for an index left past the end after
        // setItems shrinks the list.
        if (selectedIndex >= 0 && selectedIndex < items.size()) {
            return items.get(selectedIndex);
        } else {
            return null;
        }
    }

    public void setItemClickListener(@Nullable OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View clickedView, SpeedItem data);
    }
}
