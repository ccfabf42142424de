/*
 * Supplies tab cells to the UI kit's TabAdapter by asking TabController for them by index. It also
 * provides typed lookups of the "me", "notification" and "native_home" cells by id.
 * pendingSubIndex remembers the last requested Me sub-tab. When a HomeTabCell is created later,
 * the remembered index is applied again, so a request made before the Me cell existed is not lost.
 * The React tag lookups choose their answer from the runtime type of the cell at a given index.
 */
package com.dalveren.app.ui.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ixtefen.android.uikit.tab.TabAdapter;
import com.ixtefen.android.uikit.tab.cell.BaseTabCell;
import com.ixtefen.android.uikit.tab.cell.ClickableTabCell;
import com.dalveren.app.ui.actionbox2.view.NotificationSubTab;
import com.dalveren.app.ui.home.error.ErrorRetryViewInflater;
import com.dalveren.app.ui.home.native_home.NativeHomeView;
import com.dalveren.app.ui.home.react.ReactTabView;
import com.dalveren.app.ui.home.tabcontroller.TabController;
import com.dalveren.log.LogUtil;

import java.util.List;

public class HomeTabHost extends TabAdapter {

    /**
     * -1 until setMeSubIndex is first called. createTabView passes this value again whenever it
     * builds a HomeTabCell.
     */
    public int pendingSubIndex = -1;
    public final TabController tabController;

    public HomeTabHost(
            TabController tabController
    ) {

        this.tabController = tabController;
    }

    @Override
    public LinearLayout.LayoutParams createLayoutParams(Context context, int index) {
        // Every tab cell takes only the size of its own content in both directions.
        return new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
    }

    @Override
    public int getTabCount() {
        return tabController.getTabComponentCount();
    }

    @Override
    public View createSeparator(Context context) {
        // Returning null means no separator view is supplied between tabs.
        return null;
    }

    @Override
    public BaseTabCell createTabView(Context context, int index) {
        try {
            BaseTabCell baseTabCell = tabController.getTabComponentView(index);
            // This fires for any HomeTabCell, not only the Me cell. It reapplies the pending
            // index, but only if the controller now returns a HomeTabCell for "me". Example:
            // setMeSubIndex(2) called before that cell exists is stored, then applied at this
            // point.
            if (baseTabCell instanceof com.dalveren.app.ui.home.HomeTabCell) {
                this.setMeSubIndex(pendingSubIndex);
            }
            return baseTabCell;
        } catch (Exception e) {
            LogUtil.logException("HomeTabHost", e);
            return ErrorRetryViewInflater.build(context);
        }
    }

    @Override
    public ClickableTabCell createHiddenCell(Context context, int index) {
        // The anonymous subclass adds nothing. GONE keeps the hidden cell from taking up layout
        // space.
        ClickableTabCell tabCell = new ClickableTabCell(context) {

        };
        tabCell.setVisibility(View.GONE);
        return tabCell;
    }

    @Nullable
    public final HomeTabCell getMeTab() {
        BaseTabCell baseTabCell = tabController.getTabViewById("me");
        if ((baseTabCell instanceof com.dalveren.app.ui.home.HomeTabCell)) {
            return (com.dalveren.app.ui.home.HomeTabCell) baseTabCell;
        }
        return null;
    }

    public NativeHomeTabContentView getNativeHomeTab() {
        BaseTabCell baseTabCell = tabController.getTabViewById("native_home");
        if (baseTabCell instanceof NativeHomeTabContentView) {
            return (NativeHomeTabContentView) baseTabCell;
        }
        return null;
    }

    public void setMeSubIndex(int subIndex) {
        // Stored before the lookup, so the value survives when the Me cell does not exist yet.
        pendingSubIndex = subIndex;
        if (getMeTab() != null) {
            // Looks the cell up a second time; a non-null result is assumed to hold until it is
            // used.
            getMeTab().setSubIndex(subIndex);
        }
    }

    @Nullable
    public final HomeTabCell getNotificationTab() {
        BaseTabCell baseTabCell = tabController.getTabViewById("notification");
        if ((baseTabCell instanceof com.dalveren.app.ui.home.HomeTabCell)) {
            return (com.dalveren.app.ui.home.HomeTabCell) baseTabCell;
        }
        return null;
    }

    /**
     * Unlike the Me tab, nothing is stored here, so a request made before the notification cell
     * exists is dropped.
     */
    public void setNotificationSubIndex(NotificationSubTab notificationSubTab) {
        HomeTabCell tab = getNotificationTab();
        if (tab != null) {
            tab.setSubIndex(notificationSubTab.getIndex());
        }
    }

    public int getReactTag(int i) {
        BaseTabCell baseTabCell = tabController.getTabViewOrNull(i);
        // ReactTabView is checked first, then HomeTabCell, then NativeHomeView. Null or any other
        // cell type gives 0.
        if (baseTabCell instanceof com.dalveren.app.ui.home.react.ReactTabView) {
            return ((ReactTabView) baseTabCell).getReactTag();
        } else if (baseTabCell instanceof com.dalveren.app.ui.home.HomeTabCell) {
            return ((HomeTabCell) baseTabCell).getReactTag();
        } else if (baseTabCell instanceof com.dalveren.app.ui.home.native_home.NativeHomeView) {
            return ((NativeHomeView) baseTabCell).getReactTag();
        } else {
            return 0;
        }
    }

    public List<Integer> getReactTags(int i) {
        BaseTabCell baseTabCell = tabController.getTabViewOrNull(i);
        if (baseTabCell instanceof com.dalveren.app.ui.home.native_home.NativeHomeView) {
            return ((NativeHomeView) baseTabCell).getReactTags();
        } else {
            // Callers must handle null, which is returned for every cell except a NativeHomeView,
            // including when the index has no cell.
            return null;
        }
    }

}
