/*
 * Two-tab view whose tab titles come from tabTitles. The constructor injects dependencies from the
 * context's component and builds one text view per title. It then sets an underline indicator
 * sized to the tab count, installs TabAdapter and calls setupTabs. The adapter hands back the
 * prebuilt text views as headers and builds an ActivityTabView_ for each tab's content.
 */
package com.dalveren.app.ui.activity;

import android.content.Context;
import android.view.View;

import com.dalveren.app.AppStrings;
import com.dalveren.app.tracking.actionbox.ActionBoxLogger;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.common.BaseTextView;
import com.dalveren.app.ui.common.MaterialTabView;
import com.dalveren.app.ui.common.UnderlineTabIndicator;
import com.dalveren.app.ui.home.activity.ActivityTabView_;
import com.dalveren.app.ui.home.HomeViewComponent;
import com.dalveren.app.util.ComponentProvider;
import com.ixtefen.android.uikit.tab.cell.BaseTabCell;
import com.ixtefen.android.uikit.tab.cell.ClickableTabCell;

public class ActivityView
        extends MaterialTabView
{

    public PageTracker tracker;

    public static int[] tabTitles = {
            AppStrings.activityFirstTabTitle,
            AppStrings.activitySecondTabTitle
    };

    /**
     * Sized from tabTitles so the indexes match; it stays full of nulls until createTabViews runs,
     * which must come before setupTabs and adapter use.
     */
    public BaseTextView[] tabViews = new BaseTextView[tabTitles.length];

    public ActivityView(Context context) {
        super(context);
        ((HomeViewComponent) ((ComponentProvider) context).getComponent()).injectActivityView(this);

        createTabViews(context);

        TabAdapter adapter = new TabAdapter();
        setTabIndicator(new UnderlineTabIndicator(adapter.getTabCount()));
        setAdapter(adapter);

        setupTabs();
    }

    @Override
    public void setupTabs() {
        super.setupTabs();
        // Each click selects the tab whose index is stored in the clicked view's tag, cast to int,
        // and logs a tab click with the fixed value 3.
        for (final BaseTextView view : tabViews) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedIndex(((int) v.getTag()));
                    ActionBoxLogger.trackTabClick(tracker, 3);
                }
            });
        }
    }

    public final void createTabViews(Context context) {
        for (int i = 0; i < tabTitles.length; i++) {
            BaseTextView view = new BaseTextView(context);
            view.setTitle(tabTitles[i]);
            tabViews[i] = view;
        }
    }

    public class TabAdapter
            extends com.ixtefen.android.uikit.tab.BaseTabAdapter
    {

        @Override
        public View createExtraView(Context context) {
            // No extra view is added to the tab strip.
            return null;
        }

        @Override
        public int getTabCount() {
            return tabTitles.length;
        }

        @Override
        public ClickableTabCell createHeaderCell(Context context, int idx) {
            return tabViews[idx];
        }

        @Override
        public BaseTabCell createContentCell(Context context, int idx) {
            // Index 0 is built with -1 and every other index with 4; with two titles that means
            // the second tab gets 4.
            return idx != 0 ? ActivityTabView_.build(context, 4) : ActivityTabView_.build(context, -1);
        }
    }
}
