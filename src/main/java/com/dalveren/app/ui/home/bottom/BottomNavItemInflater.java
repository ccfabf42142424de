/*
 * Builds a BottomNavItemView in code and fills its child views from a layout inflated into itself.
 * build() creates the view and calls onFinishInflate, which inflates the layout the first time
 * only. It then notifies this view's own notifier, whose single listener, registered in the
 * constructor, is the view itself. onViewChanged then assigns the five view fields that
 * BottomNavItemView reads.
 */
package com.dalveren.app.ui.home.bottom;

import android.content.Context;
import android.view.View;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

// Inflates the item layout once and binds its child views.
public final class BottomNavItemInflater extends BottomNavItemView implements HasViews, OnViewChangedListener {
	public boolean initialized = false;
	public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

	public static BottomNavItemView build(Context context) {
		BottomNavItemInflater builder = new BottomNavItemInflater(context);
		// The view is created in code rather than from XML, so the system never calls
		// onFinishInflate; calling it here is what inflates and binds the children.
		builder.onFinishInflate();
		return builder;
	}

	public BottomNavItemInflater(Context context) {
		super(context);
		initViewNotifier();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	public final void initViewNotifier() {
		// registerOnViewChangedListener adds to whichever notifier is current, so this one is
		// swapped in for the call and the previous one is restored, keeping other views'
		// registrations on their own notifiers.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onFinishInflate() {
		// The flag makes inflation and binding happen once even if onFinishInflate is called
		// again.
		if (!initialized) {
			initialized = true;
			inflate(getContext(), LayoutIds.bottomNavItem, this);
			viewNotifier.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Any id missing from the inflated layout leaves its field null.
		iconView = hasViews.internalFindViewById(ViewIds.icon);
		activeIconView = hasViews.internalFindViewById(ViewIds.activeIcon);
		titleView = hasViews.internalFindViewById(ViewIds.title);
		subtitleView = hasViews.internalFindViewById(ViewIds.subtitle);
		badgeView = hasViews.internalFindViewById(ViewIds.badge);
	}

}
