/*
 * Builds the action bar view by inflating the action_bar layout into itself and binding its
 * children to the view fields inherited from ActionBar. The constructor runs init, which registers
 * this object as a listener on its own notifier and loads the dimension values. build then calls
 * onFinishInflate, which inflates the layout once and fires the notifier. That reaches
 * onViewChanged, which looks up each child and finally calls afterViews. An instance made with the
 * constructor alone has no children and unset view fields until onFinishInflate runs.
 */
package com.dalveren.app.ui.actionbar;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.dalveren.app.DimenIds;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.ui.common.TintedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActionBarLayout extends ActionBar implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout twice when onFinishInflate is called both by build and
     * by the framework.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ActionBarLayout(Context context, ActionBar.ActionBarController controller) {
        super(context, controller);
        init();
    }

    /**
     * Preferred entry point: runs inflation right away, so the returned bar already has its
     * children bound.
     */
    public static ActionBar build(Context context, ActionBar.ActionBarController controller) {
        ActionBarLayout instance = new ActionBarLayout(context, controller);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating with this as the root adds the layout's views as children of this view.
            inflate(getContext(), LayoutIds.action_bar, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The super call runs on every invocation, including repeated ones that skip inflation.
        super.onFinishInflate();
    }

    public final void init() {
        // registerOnViewChangedListener attaches to whichever notifier is current. Swapping this
        // instance's notifier in, then restoring the previous one afterwards, keeps the listener
        // off other views built at the same time.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Dimensions are read here, before any children exist, so these fields are set by the time
        // afterViews runs.
        backOffset = resources.getDimensionPixelOffset(DimenIds.back_offset);
        resources.getDimensionPixelOffset(DimenIds.action_bar_offset);
        leftSpaceWidth = resources.getDimensionPixelSize(DimenIds.left_space_width);
        endSpaceWidth = resources.getDimensionPixelSize(DimenIds.end_space_width);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        leftSpace = (Space) hasViews.internalFindViewById(ViewIds.left_space);
        backButton = (ImageButton) hasViews.internalFindViewById(ViewIds.back_button);
        leftContainer = (LinearLayout) hasViews.internalFindViewById(ViewIds.left_container);
        rightContainer = (RelativeLayout) hasViews.internalFindViewById(ViewIds.right_container);
        icon = (ImageView) hasViews.internalFindViewById(ViewIds.icon);
        titleView = (TextView) hasViews.internalFindViewById(ViewIds.title);
        iconContainer = (ViewGroup) hasViews.internalFindViewById(ViewIds.icon_container);
        subtitleView = (TextView) hasViews.internalFindViewById(ViewIds.subtitle);
        actionContainer = (LinearLayout) hasViews.internalFindViewById(ViewIds.action_container);
        customView = (ActionBarView) hasViews.internalFindViewById(ViewIds.custom_view);
        searchBox = (TintedImageView) hasViews.internalFindViewById(ViewIds.search_box);
        startContainer = (ViewGroup) hasViews.internalFindViewById(ViewIds.start_container);
        endContainer = (ViewGroup) hasViews.internalFindViewById(ViewIds.end_container);
        endSpace = (Space) hasViews.internalFindViewById(ViewIds.end_space);
        afterViews();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
