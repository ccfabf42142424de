/*
 * Native home tab component whose tab cell comes from the home view of the hosting activity.
 * createTabView asks the activity's IHomeView to build the cell. It falls back to a cell for an
 * empty React Native page when the activity is not an IHomeActivity, when the activity has no
 * view, or when the view returns null.
 */
package com.dalveren.app.ui.home.tabcontroller.components.home;

import androidx.annotation.NonNull;

import com.ixtefen.android.uikit.tab.cell.BaseTabCell;
import com.dalveren.app.services.home.IHomeActivity;
import com.dalveren.app.services.home.IHomeView;
import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.app.ui.home.HomeTab;
import com.dalveren.app.ui.home.tabcontroller.components.TabComponentFactory;
import com.dalveren.app.ui.home.tabcontroller.components.native_tab.NativeTabComponent;
import com.dalveren.app.ui.home.tabcontroller.components.native_tab.NativeTabConfig;
import com.dalveren.app.ui.home.tabcontroller.components.rn.RnTabContent;
import com.dalveren.app.ui.home.tabcontroller.components.rn.RnTabData;

public final class HomeNativeTab extends NativeTabComponent {

    public HomeNativeTab(@NonNull BaseActivity activity,
        @NonNull NativeTabConfig config) {
        super(activity, config);
    }

    @NonNull
    public static BaseTabCell createFallbackCell(BaseActivity activity) {
        // The empty page is described as React Native tab data with an empty second content
        // argument and the default home tab, then built through the shared TabComponentFactory
        // like any other tab.
        RnTabData tabData = new RnTabData("rn_empty_page",
            new RnTabContent("@shopee-rn/RN_EMPTY_PAGE", ""), HomeTab.DEFAULT);

        return TabComponentFactory.INSTANCE
            .createComponent(activity, tabData).getTabView();
    }

    @Override
    @NonNull
    public BaseTabCell createTabView() {
        BaseTabCell cell = null;
        BaseActivity activity = getActivity();
        if (activity instanceof IHomeActivity) {
            IHomeView homeView = ((IHomeActivity) activity).getView();
            if (homeView != null) {
                // The cell is built from this component's own tab config.
                cell = homeView.createTabCell(activity, getTabData());
            }
        }
        //非该期望内的情况，打出fallback的tab
        if (cell == null) {
            cell = createFallbackCell(activity);
        }

        return cell;
    }

}
