/*
 * Builds a vertical panel of tool icons for one type at a time: the first matching icon sits above
 * a scroll view that holds the rest, followed by a tappable arrow and an optional header. On short
 * screens with more than five icons for the type, the scroll view is clipped to a measured folded
 * height, and the arrow animates it between folded and expanded heights while toggling scroll
 * locking and the overscroll effect. Fold state is kept per type and read through currentType, so
 * setType must run before the fold and height logic applies. Impression callbacks fire only for
 * type 2, and only after markTriggerReady and setToolWrapper; lifecycle and tool events go to
 * ToolPanelHelper.
 */
package com.dalveren.sz.mediasdk.ui.view.tool;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.DrawableRes;
import com.dalveren.sz.mediasdk.StringRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.data.AdaptRegion;
import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.magic.MagicInfo;
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;
import com.dalveren.sz.mediasdk.ui.view.tool.bean.ToolEventBean;
import com.dalveren.sz.mediasdk.ui.view.tool.bean.ToolStateBean;
import com.dalveren.sz.mediasdk.ui.view.tool.icon.BaseToolItemView;
import com.dalveren.sz.mediasdk.ui.view.tool.iview.ToolPanelHelper;
import com.dalveren.sz.mediasdk.ui.view.tool.iview.ToolPanelView;
import com.dalveren.sz.mediasdk.widget.ToolScrollView;
import com.dalveren.sz.szwidget.roboto.RobotoTextView;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class MediaToolIconPanel extends LinearLayout implements ToolPanelView {
    public interface ImpressionStrategy {
        void onImpressionStart(ToolWrapper toolWrapper, String triggerType, boolean isDefaultTrigger);

        void onImpressionEnd(ToolWrapper toolWrapper, String triggerType, boolean isDefaultTrigger);
    }

    /**
     * Duration in milliseconds of the fold height animation; the arrow rotation in onArrowClicked
     * uses the same 150.
     */
    public final int foldDuration = 150;
    /**
     * Every registered icon, in display order; getIconsForType filters this list per type and
     * keeps the order.
     */
    public final List<BaseToolItemView> iconItems = new ArrayList<>();
    /**
     * Starts at 0, which matches neither type 1 nor 2, so until setType is called no heights apply
     * and the fold state reads as 0.
     */
    public int currentType = 0;
    public ToolWrapper toolWrapper;
    public ImpressionStrategy impressionStrategy;
    /**
     * Passed to the impression callbacks as their isDefaultTrigger argument through
     * isImpressionReady.
     */
    public boolean wasShown;

    /**
     * Set by initOverScroll only when the panel expands, and cleared by detachOverScroll; while
     * non-null, arrow clicks are ignored unless its current state is 0.
     */
    public IOverScrollDecor overScrollEffect;
    // Fold state per type: 0 = no arrow, 1 = folded, 2 = expanded
    public final SparseIntArray foldStates = new SparseIntArray();
    public ToolScrollView scrollView;
    public LinearLayout contentLayout;
    public View arrowView;
    public View headerView;
    public ValueAnimator foldAnimator;
    // [0] = folded height, [1] = expanded height
    public final int[] type1Heights = new int[2];
    /**
     * Measured once per type by applyHeights and then reused by later applyType and animateFold
     * calls; zeros mean not yet measured.
     */
    public final int[] type2Heights = new int[2];
    /**
     * Gate for triggerImpression; set only by markTriggerReady and never cleared here.
     */
    public boolean triggerReady = false;

    public MediaToolIconPanel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaToolIconPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private int getIconFoldState() {
        return foldStates.get(currentType, 0);
    }

    private String getTriggerMode() {
        return getIconFoldState() == 1 ? "fold" : "unfold";
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Child order of the panel is the wrap layout (holding scrollView, which holds contentLayout)
     * followed by the arrow; addIconsForType later inserts the first icon at index 0, and
     * addHeaderView appends after the arrow.
     */
    public final void initViews() {
        setOrientation(VERTICAL);

        scrollView = new ToolScrollView(getContext());
        scrollView.setVerticalScrollBarEnabled(false);
        int fadeLen = DisplayUtils.dpToPx(getContext(), 8);
        scrollView.setFadingEdgeLength(fadeLen);
        scrollView.setOnScrollListener(new ToolScrollView.OnToolScrollListener() {
            @Override
            public void onScrollChanged(ToolScrollView scrollView, boolean isDragging, int x, int y, int oldX, int oldY) {

            }

            @Override
            public void onScrollStateChanged(ToolScrollView scrollView, int newState) {
                // State 0 is treated as the scroll having settled, so icons are refreshed only
                // once scrolling stops rather than on every offset change.
                if (newState == 0) {
                    refreshIcons();
                }
            }
        });

        LinearLayout wrap = new LinearLayout(getContext());
        wrap.setOrientation(VERTICAL);

        LayoutParams scrollParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // These params, with END gravity, belong to the wrap layout; the scroll view inside it
        // gets plain wrap-content params.
        scrollParams.gravity = Gravity.END;
        wrap.addView(scrollView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(wrap, scrollParams);

        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(VERTICAL);
        scrollView.addView(contentLayout, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        arrowView = createArrowView();
        addView(arrowView);

        initFoldAnimator();
    }

    public final void initFoldAnimator() {
        foldAnimator = ValueAnimator.ofFloat();
        foldAnimator.setDuration(foldDuration);
        // updateFoldHeight casts the animated value to int, which relies on animateFold always
        // calling setIntValues before start.
        foldAnimator.addUpdateListener(this::updateFoldHeight);
        foldAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Fading edge only while expanded
                scrollView.setVerticalFadingEdgeEnabled(getIconFoldState() == 2);
                // Refreshes icons after expanding because the newly revealed icons only become
                // visible once the height has finished growing.
                if (getIconFoldState() == 2) {
                    refreshIcons();
                }
                // Re-pads the arrow so its bottom padding matches the fold state that has just
                // taken effect.
                setArrowPadding(arrowView);
            }
        });
    }

    public final View createArrowView() {
        Context context = getContext();
        AppCompatImageView arrowView = new AppCompatImageView(context);

        setArrowPadding(arrowView);

        arrowView.setImageResource(DrawableRes.ic_tool_panel_arrow);
        arrowView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        arrowView.setOnClickListener(v -> {
            onArrowClicked(v);
        });
        return arrowView;
    }

    /**
     * Height is top plus bottom padding plus 8.23dp of image: folded gives 11 + 11 + 8.23 =
     * 30.23dp, expanded gives 11 + 19 + 8.23 = 38.23dp, with the width fixed at 60dp.
     */
    private void setArrowPadding(View arrowView) {
        int paddingHorizontal = DisplayUtils.dpToPx(getContext(), 23);
        int paddingTop = DisplayUtils.dpToPx(getContext(), 11);
        int paddingBottom = DisplayUtils.dpToPx(getContext(), 11);
        if (getIconFoldState() == 2) {
            paddingBottom = DisplayUtils.dpToPx(getContext(), 19);
        }
        int arrowWidth = DisplayUtils.dpToPx(getContext(), 60);
        int arrowHeight = paddingTop + paddingBottom + DisplayUtils.dpToPx(getContext(), 8.23f);

        LinearLayout.LayoutParams arrowParams;
        // Existing LinearLayout params are reused so the gravity set at creation is kept; new
        // params get END gravity.
        if (arrowView.getLayoutParams() != null && arrowView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            arrowParams = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
            arrowParams.width = arrowWidth;
            arrowParams.height = arrowHeight;
        } else {
            arrowParams = new LinearLayout.LayoutParams(arrowWidth, arrowHeight);
            arrowParams.gravity = Gravity.END;
        }

        arrowView.setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom);
        arrowView.setLayoutParams(arrowParams);
    }

    private void onArrowClicked(View arrowView) {
        // Clicks are ignored while the fold animation runs or while the overscroll effect reports
        // a non-zero state, so a height change never starts mid-animation or mid-bounce.
        if (!foldAnimator.isRunning() && (overScrollEffect == null || overScrollEffect.getCurrentState() == 0)) {
            if (impressionStrategy != null && toolWrapper != null && currentType == 2) {
                // Ends the current impression with the mode from before the toggle, since
                // animateFold changes the stored state.
                impressionStrategy.onImpressionEnd(toolWrapper, getTriggerMode(), isImpressionReady());
            }
            // Folded (1) becomes expanded (2); any other state, including 0, becomes folded.
            int state = getIconFoldState() == 1 ? 2 : 1;
            animateFold(state);
            // animateFold has already stored the new state, so this reads the target state:
            // scrolling is locked when folded, and the arrow turns to 0 degrees when folded or 180
            // when expanded.
            scrollView.setLocked(getIconFoldState() == 1);
            this.arrowView.animate()
                    .rotation(getIconFoldState() == 1 ? 0 : 180)
                    .setDuration(150);
        }
    }

    @Override
    public void setToolWrapper(ToolWrapper wrapper) {
        this.toolWrapper = wrapper;
    }

    public void setImpressionStrategy(ImpressionStrategy strategy) {
        this.impressionStrategy = strategy;
    }

    public final boolean isImpressionReady() {
        return wasShown;
    }

    @Override
    public void resetHeaderState() {
        // Records whether a header was showing before it is removed, so a later impression reports
        // that as its default-trigger flag.
        wasShown = headerView != null;
        removeHeaderView();
    }

    public void resetHeader() {
        // Removing first keeps at most one header; adding re-inflates it and appends it after the
        // arrow.
        removeHeaderView();
        addHeaderView();
        wasShown = true;
    }

    private void updateFoldHeight(ValueAnimator animation) {
        int height = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = scrollView.getLayoutParams();
        params.height = height;
        scrollView.setLayoutParams(params);
    }

    @Override
    public void onChildTouched(boolean hasChildTouched) {
        ToolPanelHelper.onChildTouched(this, hasChildTouched);
    }

    @Override
    public void onToolStateChanged(ToolStateBean toolBean) {
        // Arrow is shown whenever the current type has a fold state (1 or 2) and hidden, not gone,
        // so its space is kept.
        arrowView.setVisibility(getIconFoldState() != 0 ? VISIBLE : INVISIBLE);
    }

    @Override
    public void restoreViews() {
        arrowView.setVisibility(getIconFoldState() != 0 ? VISIBLE : INVISIBLE);
    }

    @Override
    public void resetViews() {
        arrowView.setVisibility(getIconFoldState() != 0 ? VISIBLE : INVISIBLE);
    }

    @Override
    public void hideViews() {
        arrowView.setVisibility(INVISIBLE);
    }

    @Override
    public void onResume() {
        ToolPanelHelper.onResume(this);
    }

    @Override
    public void onPause() {
        ToolPanelHelper.onPause(this);
    }

    @Override
    public void onStart() {
        ToolPanelHelper.onStart(this);
    }

    @Override
    public void onStop() {
        ToolPanelHelper.onStop(this);
    }

    @Override
    public void onDestroy() {
        ToolPanelHelper.onDestroy(this);
    }

    @Override
    public void onCustomAction(int id, Object callback) {
        ToolPanelHelper.onCustomAction(this, id, callback);
    }

    @Override
    public void onCustomEvent(int id, Object callback) {
        ToolPanelHelper.onCustomEvent(this, id, callback);
    }

    @Override
    public void onToolEvent(ToolEventBean toolEventBean) {
        ToolPanelHelper.onToolEvent(this, toolEventBean);
    }

    @Override
    public void onMusicChanged(MusicInfo musicInfo) {
        ToolPanelHelper.onMusicChanged(this, musicInfo);
    }

    @Override
    public void onMagicChanged(MagicInfo magicInfo) {
        ToolPanelHelper.onMagicChanged(this, magicInfo);
    }

    @Override
    public void onAdaptRegion(AdaptRegion region) {
        // Only the top padding follows the region; the other three paddings are left as they are.
        setPadding(getPaddingLeft(), region.getMarginTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    public void setType(int type) {
        // Calling with the current type does nothing, so the icons are rebuilt only when the type
        // really changes.
        if (type == currentType) return;
        currentType = type;
        applyType(type);
    }

    public void markTriggerReady() {
        triggerReady = true;
        // Fires the pending impression right away if the wrapper, strategy and type allow it.
        triggerImpression();
    }

    @Override
    public void triggerImpression() {
        if (toolWrapper != null && triggerReady) {
            // Impressions are reported only for type 2, with the fold mode string and the header
            // flag.
            if (impressionStrategy != null && currentType == 2) {
                impressionStrategy.onImpressionStart(toolWrapper, getTriggerMode(), isImpressionReady());
            }
        }
    }

    public final void applyType(int type) {
        int[] heights = null;
        if (type == 1) {
            heights = type1Heights;
        } else if (type == 2) {
            heights = type2Heights;
        }
        // Types other than 1 and 2 have no height cache, so the panel is left untouched for them.
        if (heights == null) return;
        scrollView.setVerticalFadingEdgeEnabled(false);
        // Resets to a folded-looking state: no fading edge, scrolling locked, and the overscroll
        // effect removed before the icons are swapped.
        scrollView.setLocked(true);
        detachOverScroll();
        if (isCompactLayout()) {
            // Compact layouts always restart folded; while this type's heights are still
            // unmeasured the panel stays invisible until applyHeights makes it visible.
            foldStates.put(currentType, 1);
            if (!hasValidHeights(heights)) {
                setVisibility(INVISIBLE);
            }
        }
        updateArrowVisibility();
        // Index 0 holds the previous type's first icon, placed there by addIconsForType; it is
        // removed before the new set is added.
        if (getChildAt(0) instanceof BaseToolItemView) {
            removeViewAt(0);
        }
        contentLayout.removeAllViews();
        addIconsForType(type);
        // Without compact mode the scroll view wraps all icons and the fold state is left
        // unchanged.
        if (!isCompactLayout()) {
            ViewGroup.LayoutParams params = scrollView.getLayoutParams();
            params.height = LayoutParams.WRAP_CONTENT;
            scrollView.setLayoutParams(params);
            return;
        }
        if (hasValidHeights(heights)) {
            ViewGroup.LayoutParams params = scrollView.getLayoutParams();
            params.height = heights[0];
            scrollView.setLayoutParams(params);
        } else {
            postApplyHeights(heights);
        }
    }

    // Folded shows the first four content icons, expanded shows five
    private void applyHeights(int[] heights) {
        int foldHeight = 0;
        int unfoldHeight = 0;
        // Reading five children is valid because compact mode needs more than five icons, and only
        // the first goes outside contentLayout. With each icon 100px tall, the folded height is
        // 400px and the expanded height is 500px minus 10dp in px.
        for (int i = 0; i < 5; i++) {
            if (i < 4) {
                foldHeight += contentLayout.getChildAt(i).getMeasuredHeight();
            }
            unfoldHeight += contentLayout.getChildAt(i).getMeasuredHeight();
        }
        // The 10dp reduction keeps the fifth icon partly cut off when expanded.
        unfoldHeight -= DisplayUtils.dpToPx(getContext(), 10);
        heights[0] = foldHeight;
        heights[1] = unfoldHeight;
        ViewGroup.LayoutParams params = scrollView.getLayoutParams();
        params.height = heights[0];
        scrollView.setLayoutParams(params);
        setVisibility(VISIBLE);
    }

    public final int countIconsForType(int type) {
        int count = 0;
        for (BaseToolItemView icon : iconItems) {
            if (icon.supportsMode(type)) {
                count++;
            }
        }
        return count;
    }

    public final List<BaseToolItemView> getIconsForType(int type) {
        List<BaseToolItemView> filtered = new java.util.ArrayList<>();
        List<BaseToolItemView> base = iconItems;
        for (BaseToolItemView icon : base) {
            if (icon.supportsMode(type)) {
                filtered.add(icon);
            }
        }
        return filtered;
    }

    /**
     * Measurement is posted to contentLayout's queue so the icons just added by applyType can be
     * measured before their heights are read.
     */
    public final void postApplyHeights(final int[] heights) {
        contentLayout.post(
                () -> applyHeights(heights)
        );
    }

    public final boolean hasValidHeights(int[] heights) {
        // A height of 0 in either slot means the type has not been measured yet.
        return heights[0] != 0 && heights[1] != 0;
    }

    public final void detachOverScroll() {
        if (overScrollEffect != null) {
            // Detaches the effect and then drops the reference, so initOverScroll creates a
            // fresh one on the next expansion.
            overScrollEffect.detach();
            overScrollEffect = null;
        }
    }

    public final void updateArrowVisibility() {
        // Rotation resets to 0, the folded orientation, because applyType always restarts a
        // compact layout folded.
        arrowView.setRotation(0);
        switch (getIconFoldState()) {
            case 1:
            case 2:
                arrowView.setVisibility(VISIBLE);
                break;
            case 0:
                arrowView.setVisibility(INVISIBLE);
                break;
        }

    }

    public final void animateFold(int nextState) {
        // The state is stored before the height check, so it changes even when no animation can
        // run.
        foldStates.put(currentType, nextState);
        int[] heights = null;
        if (currentType == 1) {
            heights = type1Heights;
        } else if (currentType == 2) {
            heights = type2Heights;
        }
        if (heights == null || !hasValidHeights(heights)) return;
        if (getIconFoldState() == 2) {
            foldAnimator.setIntValues(heights[0], heights[1]);
        } else {
            // When folding, the content scrolls back to the top so the first icons stay in view in
            // the smaller window.
            scrollView.smoothScrollTo(0, 0);
            foldAnimator.setIntValues(heights[1], heights[0]);
        }
        foldAnimator.start();
        // The overscroll effect exists only while expanded; folding removes it.
        if (nextState == 2) {
            initOverScroll();
        } else {
            detachOverScroll();
        }
    }

    public final void refreshIcons() {
        for (BaseToolItemView icon : iconItems) {
            // Every registered icon is notified, including icons that do not belong to the current
            // type.
            icon.onScrollSettled();
        }
    }

    public final void initOverScroll() {
        // Sets up over-scroll on the scroll view and keeps the returned object for the click guard and for
        // detachOverScroll.
        overScrollEffect = OverScrollDecoratorHelper.setUpOverScroll(scrollView);
    }

    // The first icon goes above the scroll view, the rest into it
    public final void addIconsForType(int type) {
        List<BaseToolItemView> filtered = getIconsForType(type);
        for (int i = 0; i < filtered.size(); i++) {
            View icon = filtered.get(i);
            ViewGroup.LayoutParams params = icon.getLayoutParams();
            // Icons without LinearLayout params get new wrap-content params, so setting END
            // gravity is always possible.
            if (!(params instanceof LinearLayout.LayoutParams)) {
                params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            ((LinearLayout.LayoutParams) params).gravity = Gravity.END;
            if (i == 0) {
                addView(icon, 0, params);
            } else {
                contentLayout.addView(icon, params);
            }
        }
    }

    public void addIcon(BaseToolItemView iconView, int index) {
        // Any index at or past size - 1 appends: with three icons, index 2 appends at position 3,
        // while index 1 inserts at 1.
        if (index >= iconItems.size() - 1) {
            iconItems.add(iconView);
        } else {
            iconItems.add(index, iconView);
        }
    }

    public void removeIcon(BaseToolItemView iconView) {
        iconItems.remove(iconView);
        // Removes the icon from the list and also from this panel's direct children and the content layout.
        removeView(iconView);
        contentLayout.removeView(iconView);
    }

    public int getChildSize() {
        return iconItems.size();
    }

    public final void addHeaderView() {
        // Inflated with this panel as parent for its layout params but not attached, then added at
        // the end after the arrow.
        headerView = LayoutInflater.from(getContext()).inflate(LayoutRes.tool_panel_header, this, false);
        RobotoTextView textView = headerView.findViewById(ViewIds.tv_header_title);
        textView.setText(ResourceUtils.getString(StringRes.tool_panel_header_title));
        addView(headerView);
    }

    public final void removeHeaderView() {
        if (headerView != null) {
            removeView(headerView);
            headerView = null;
        }
    }

    @Override
    public void onFoldStateChanged(int state, boolean hasChildTouched) {
        // While a child is being touched the arrow is hidden, and when expanded the scroll view is
        // locked for the duration of the touch.
        arrowView.setVisibility(hasChildTouched || getIconFoldState() == 0 ? INVISIBLE : VISIBLE);
        if (getIconFoldState() == 2) {
            scrollView.setLocked(hasChildTouched);
        }
    }

    public boolean isCompactLayout() {
        // Compact mode needs both a screen shorter than 600dp and more than five icons for the
        // current type; for example, seven icons on a 560dp screen qualifies.
        return DisplayUtils.getScreenHeight(getContext(), true) < DisplayUtils.dpToPx(getContext(), 600) && countIconsForType(currentType) > 5;
    }

    /** The tool area is shown for the camera mode it has: its icons are laid out and reported again. */
    public void onShowCameraMode() {
        applyType(currentType);
        triggerImpression();
    }
}
