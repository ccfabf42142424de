/*
 * Subclass that inflates the action_required_item layout into itself, then fills the parent's
 * public view fields by id. The constructor registers this object as a listener on its own
 * notifier. build then calls onFinishInflate, which inflates once and notifies; that runs
 * onViewChanged, which looks up each view and applies the linear progress style. An instance made
 * with the constructor alone has no views bound until onFinishInflate runs.
 */
package com.dalveren.app.ui.actionbox.actionrequired;

import android.content.Context;
import android.view.View;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActionRequiredItemView_ extends ActionRequiredItemView implements HasViews, OnViewChangedListener {
    /**
     * Set on the first onFinishInflate so a second call skips inflation and the view lookup.
     */
    public boolean inflated = false;
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();


    /**
     * Creates the view in code and forces inflation, since no layout inflater calls
     * onFinishInflate for a view built this way.
     */
    public static ActionRequiredItemView build(Context context) {
        ActionRequiredItemView_ instance = new ActionRequiredItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public final void initialize() {
        // Swaps in this instance's notifier so the static register call attaches the listener to
        // it, then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public ActionRequiredItemView_(Context context) {
        super(context);
        initialize();
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // Inflating with this as the root attaches the layout's children, so the lookups in
            // onViewChanged can find them.
            inflate(getContext(), LayoutIds.action_required_item, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        avatarView = hasViews.internalFindViewById(ViewIds.action_avatar);
        imageView = hasViews.internalFindViewById(ViewIds.action_image);
        titleView = hasViews.internalFindViewById(ViewIds.action_title);
        timeView = hasViews.internalFindViewById(ViewIds.action_time);
        contentView = hasViews.internalFindViewById(ViewIds.action_content);
        ratingPanel = hasViews.internalFindViewById(ViewIds.rating_panel);
        dividerView = hasViews.internalFindViewById(ViewIds.divider);
        groupCountIcon = hasViews.internalFindViewById(ViewIds.group_count_icon);
        progressWheel = hasViews.internalFindViewById(ViewIds.progress_wheel);
        avatarLayout = hasViews.internalFindViewById(ViewIds.avatar_layout);
        firstDiscountTag = hasViews.internalFindViewById(ViewIds.product_tag_1);
        secondDiscountTag = hasViews.internalFindViewById(ViewIds.product_tag_2);
        thirdDiscountTag = hasViews.internalFindViewById(ViewIds.product_tag_3);
        arBannerView = hasViews.internalFindViewById(ViewIds.ar_banner);

        firstOriginalPrice = hasViews.internalFindViewById(ViewIds.original_price_1);
        secondOriginalPrice = hasViews.internalFindViewById(ViewIds.original_price_2);
        thirdOriginalPrice = hasViews.internalFindViewById(ViewIds.original_price_3);

        firstPromotionPrice = hasViews.internalFindViewById(ViewIds.promotion_price_1);
        secondPromotionPrice = hasViews.internalFindViewById(ViewIds.promotion_price_2);
        thirdPromotionPrice = hasViews.internalFindViewById(ViewIds.promotion_price_3);

        barrier = hasViews.internalFindViewById(ViewIds.barrier);

        // Must come after progressWheel is assigned above, because setLinearProgressStyle
        // dereferences it.
        setLinearProgressStyle();
    }
}
