/*
 * Builds and maintains the native home tab: a title bar, a pull-to-refresh layout and a vertical
 * list of cells created from the home page config response. buildConfigViews rebuilds everything,
 * turning each visible config into a cell kept in cells in the order its view is added, with the
 * application button inserted straight after a home circle cell. updateConfigPartially later
 * patches those cells in place, mapping config indexes to cell indexes with the same rules. Tab
 * callbacks drive tracking, banner opening and a self-pickup tooltip whose helper is created in a
 * step posted after construction.
 */
package com.dalveren.app.ui.home;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.android.uikit.tab.cell.BaseTabCell;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.asyncinflate.AsyncInflater;
import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.app.ui.home.data.ApplicationRequestData;
import com.dalveren.app.ui.home.helper.HomeTracker;
import com.dalveren.app.ui.home.view.SelfPickupOrderViewHelper;
import com.dalveren.app.ui.home.view.TitleBarLayout;
import com.dalveren.app.ui.home.view.dynamicview.HomeCircleView;
import com.dalveren.app.ui.home.view.dynamicview.DynamicView;
import com.dalveren.app.ui.home.view.dynamicview.NormalBannerView;
import com.dalveren.app.ui.home.view.dynamicview.NormalButtonView;
import com.dalveren.app.ui.home.view.dynamicview.SalesSummaryView;
import com.dalveren.app.ui.home.view.dynamicview.SlimBannerView;
import com.dalveren.app.ui.setting.debugEntrance.DebugEntranceHelper;
import com.dalveren.app.util.DisplayUtils;
import com.dalveren.home.HomeDrawables;
import com.dalveren.home.HomeIds;
import com.dalveren.home.HomeLayouts;
import com.dalveren.home.HomeStrings;
import com.dalveren.log.LogUtil;
import com.dalveren.navigator.NavigationPath;
import com.dalveren.react.sdk.util.GsonUtil;
import com.dalveren.util.FlagHolder;
import com.dalveren.widget.smartrefresh.XSmartRefreshLayout;

import edit_store_app.EditStoreApp;

import java.util.ArrayList;
import java.util.List;

import mis_onboarding.OnboardingCommon;

import mis_partner.AppParam;

@SuppressLint("ViewConstructor")
public class NativeHomeTabContentView extends BaseTabCell {

    public final BaseActivity activity;

    public final TitleBarLayout titleBar;
    public final LinearLayout contentContainer;
    public final XSmartRefreshLayout refreshLayout;
    /**
     * Built cells in the order their views are added to contentContainer; a home circle cell is
     * followed by myApplicationButton, so one config can own two entries.
     */
    public final List<DynamicView> cells = new ArrayList<>();
    public SelfPickupOrderViewHelper selfPickupOrderViewHelper;

    /**
     * True until the first deferred setup has run
     */
    public boolean firstLoad = true;

    /**
     * Whether the tab was selected when this view was created
     */
    public final boolean isTabSelected;
    /**
     * 我的招商申请
     */
    @Nullable
    public NormalButtonView myApplicationButton;
    /**
     * Remembered so a button created later by ensureMyApplicationButton starts with the right
     * visibility.
     */
    public boolean myApplicationVisible = false;


    public interface OnRefreshListener {
        void onRefresh();
    }

    public NativeHomeTabContentView(BaseActivity activity, AppParam.GetHomePageConfigListResp.Data data, OnRefreshListener onRefreshListener, boolean tabSelected) {
        super(activity);
        this.activity = activity;
        this.isTabSelected = tabSelected;

        View view;
        if (AsyncInflater.getInstance().isAsyncInflateEnabled()) {
            LogUtil.info("NativeHomeTabContentView", "NativeHomeTabContentView: AsyncInflate");
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view = AsyncInflater.getInstance().inflate(activity, HomeLayouts.native_home_tab_content, this, true, layoutParams);
        } else {
            view = LayoutInflater.from(activity).inflate(HomeLayouts.native_home_tab_content, this);
        }

        // contentContainer and titleBar must be assigned before bindConfig or showEmptyState
        // below, since both use them; refreshLayout is looked up only afterwards, so neither may
        // touch it.
        contentContainer = view.findViewById(HomeIds.content_container);
        titleBar = view.findViewById(HomeIds.title_bar);
        titleBar.setActivity(activity);
        titleBar.refreshStore();
        if (data == null) {
            showEmptyState();
        } else {
            bindConfig(data);
        }
        refreshLayout = findViewById(HomeIds.refresh_layout);
        // Pull-to-refresh only notifies the caller; the refresh indicator is ended separately
        // through stopRefresh or onRefreshComplete.
        refreshLayout.setOnRefreshListener((it) -> {
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        });

        refreshLayout.setEnableLoadMore(false);

        // This is posted to run after the constructor returns. The firstLoad guard makes the
        // setEnableRefresh(isTabSelected) call happen only once.
        post(this::setupSelfPickupHelper);
    }

    /**
     * Runs from the posted constructor step: refresh is enabled only if the tab was selected at
     * creation, then a new helper shows its tooltip anchored on the title bar's profile view.
     */
    private void setupSelfPickupHelper() {
        if (firstLoad) {
            firstLoad = false;
            refreshLayout.setEnableRefresh(isTabSelected);
        }
        selfPickupOrderViewHelper = new SelfPickupOrderViewHelper(activity);
        selfPickupOrderViewHelper.showTooltip(titleBar.profileView, true);
    }

    private void onMyApplicationClicked(EditStoreApp.GetApplicationListByTobResp.Data data, View view) {
        // The click is tracked before the null check, so taps are counted even when no application
        // data came with the last updateMyApplication call.
        HomeTracker.trackMyApplicationClick(activity);
        if (data == null) {
            LogUtil.warn("NativeHomeTabContentView", "updateMyApplicationVisible: data == null");
            return;
        }
        jumpToMyApplicationPage(data);
    }

    public void bindConfig(AppParam.GetHomePageConfigListResp.Data data) {
        if (data != null) {
            // The long store total is cast to int; a total of 0 or 1 puts the title bar in
            // single-store mode via setStoreCount.
            setStoreCount((int) data.getTotalStoreNum());
        }
        // Undoes the INVISIBLE set by showEmptyState before the cells are rebuilt.
        findViewById(HomeIds.content_layout).setVisibility(VISIBLE);
        buildConfigViews(data);
    }

    public void refreshTitleBar() {
        titleBar.refreshData();
    }

    public final void buildConfigViews(AppParam.GetHomePageConfigListResp.Data data) {
        // Full rebuild: both the cell list and the container's views are cleared first, so nothing
        // from a previous build survives except the reused application button object.
        cells.clear();

        if (contentContainer != null) {
            contentContainer.removeAllViews();
        }

        if (data == null) {
            showEmptyState();
            return;
        }

        final List<AppParam.ConfigInfo> infosList = data.getInfosList();
        // An empty config list leaves the container empty, with neither the bottom spacer nor the
        // empty-state view.
        if (infosList == null || infosList.size() == 0) {
            return;
        }

        for (AppParam.ConfigInfo info : infosList) {

            if (info == null) continue;

            boolean needHide = shouldHideConfig(info);
            if (needHide) continue;

            // Example with the flag off and config types 1, 2, 7, 5: cells become slim banner,
            // home circle, application button, sales summary; type 7 gets no cell from createCell.
            int type = info.getConfigType();
            DynamicView e = createCell(type);
            if (e != null) {
                cells.add(e);
                e.setItems(info.getItemsList());
            } else {
                continue;
            }

            if (e instanceof View) {
                addViewToContainer(e);
                // the application button follows the home circle section
                if (type == 2) {
                    ensureMyApplicationButton();//创建初始化
                    // The same button object is re-added on every rebuild; removeAllViews above
                    // detaches it first.
                    cells.add(myApplicationButton);
                    addViewToContainer(myApplicationButton);
                }
            }
        }

        addBottomSpacer();
    }

    public final void showEmptyState() {
        View content = findViewById(HomeIds.content_layout);
        content.setVisibility(INVISIBLE);

        // Inflated with a null parent, so its layout params are set explicitly below with a 10dp
        // bottom margin.
        View view = LayoutInflater.from(getContext()).inflate(HomeLayouts.home_empty_view, null);
        contentContainer.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, DisplayUtils.dpToPx(10.0F));
        view.setLayoutParams(params);
        contentContainer.addView(view);
    }

    public final boolean shouldHideConfig(@NonNull AppParam.ConfigInfo info) {
        // Hiding applies only while the global flag is enabled, and then only to the slim banner
        // (1) and normal banner (3) types; cellIndexFor relies on the same rule.
        if (!FlagHolder.getEnabled()) return false;
        if (info.getConfigType() == 1) return true;
        if (info.getConfigType() == 3) return true;
        return false;
    }

    /**
     * Can run before any build: ensureMyApplicationButton creates the button if needed, but it
     * appears on screen only once buildConfigViews has added it after a home circle cell.
     */
    public void updateMyApplication(boolean isVisible, boolean isRightTextVisible, EditStoreApp.GetApplicationListByTobResp.Data data) {
        myApplicationVisible = isVisible;
        ensureMyApplicationButton();

        if (myApplicationButton != null) {
            myApplicationButton.setVisibility(myApplicationVisible ? VISIBLE : GONE);
            if (data != null) {
                // With null data the right text keeps its previous value, initially the pending
                // label without a count.
                myApplicationButton.setRightText(countApplicationsText(data));
            }
            myApplicationButton.setRightTextVisible(isRightTextVisible);
            // The listener is replaced on each call and captures this call's data, which may be
            // null.
            myApplicationButton.setOnClickListener(v -> onMyApplicationClicked(data, v));
        }
    }

    public void updateSalesSummary(AppParam.GetStoreTrxForTodayResp.Data data) {
        if (cells == null || cells.size() == 0) return;

        // Every sales summary cell gets the data, not just the first one; the instanceof check
        // guards the cast.
        for (DynamicView e : cells) {
            if (e == null) continue;
            if (e.getViewType() == 5) {
                if (e instanceof SalesSummaryView) {
                    ((SalesSummaryView) e).setCurrentData(data);
                }
            }
        }
    }

    @Override
    public void onSelect() {
        super.onSelect();

        // The tooltip is dismissed on both select and deselect and shown again from onReset.
        if (selfPickupOrderViewHelper != null) {
            selfPickupOrderViewHelper.dismissTooltip();
        }
    }

    @Override
    public void onDeselect() {
        LogUtil.info("NativeHomeTabContentView", "onTabHide");
        super.onDeselect();

        if (selfPickupOrderViewHelper != null) {
            selfPickupOrderViewHelper.dismissTooltip();
        }
    }

    @Override
    public void onReset() {
        // Tracking and banner actions only see the first cell of each type, since
        // findCellByViewType returns the first match.
        super.onReset();
        HomeTracker.trackPageView(activity);
        if (findCellByViewType(5) != null) {
            HomeTracker.trackSalesSummaryView(activity);
        }

        DynamicView e1 = findCellByViewType(1);
        if (e1 instanceof SlimBannerView) {
            ((SlimBannerView) e1).openCurrentItem();
        }

        DynamicView e3 = findCellByViewType(3);
        if (e3 instanceof NormalBannerView) {
            ((NormalBannerView) e3).openCurrentItem();
        }

        if (findCellByViewType(2) != null) {
            HomeTracker.trackHomeCircleView(activity);
        }

        DebugEntranceHelper.INSTANCE.setupPage(activity, "NativeHomeTabContentView");

        // Does nothing until the posted setup in the constructor has created the helper.
        if (selfPickupOrderViewHelper != null) {
            selfPickupOrderViewHelper.showTooltip(titleBar.profileView, true);
        }
    }

    public final void addBottomSpacer() {
        View view = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(34.0F));
        params.setMargins(0, 0, 0, 0);
        view.setLayoutParams(params);
        contentContainer.addView(view);
    }

    public final void addViewToContainer(DynamicView e) {
        // Precondition: the cell must be a View, or this cast throws ClassCastException.
        View view = ((View) e);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Side margins come from the cell itself; every cell gets a 12dp bottom gap.
        params.setMargins(e.getLeftMargin(), 0, e.getRightMargin(), DisplayUtils.dpToPx(12.0F));
        view.setLayoutParams(params);
        if (contentContainer != null) contentContainer.addView(view);

    }

    public final boolean isInvalidConfig(AppParam.GetHomePageConfigListResp.Data data, List<Integer> dirtyIndex) {
        // Returns true when there is nothing to patch: no data, or no dirty indexes.
        if (data == null || dirtyIndex == null || dirtyIndex.size() == 0) return true;
        return false;
    }

    public final DynamicView findCellByViewType(int configType) {
        // Returns the first cell in build order whose view type matches, or null when none does.
        if (cells == null || cells.size() <= 0) return null;
        for (DynamicView e : cells) {
            if (e == null) continue;
            if (e.getViewType() == configType) {
                return e;
            }
        }
        return null;
    }

    public void stopRefresh() {
        refreshLayout.finishRefresh();
    }

    public final DynamicView createCell(int configType) {
        DynamicView item;
        // Types 1, 2, 3 and 5 are the only ones with a cell; cellIndexFor repeats this list, so
        // adding a type here means updating it there too.
        switch (configType) {
            case 1:
                item = new SlimBannerView(activity);
                return item;
            case 3:
                item = new NormalBannerView(activity);
                return item;
            case 2:
                item = new HomeCircleView(activity);
                return item;
            case 5:
                item = new SalesSummaryView(activity);
                return item;
            default:
                return null;
        }
    }

    public final String countApplicationsText(@NonNull EditStoreApp.GetApplicationListByTobResp.Data data) {
        int pendingCount = 0;
        // Counts only requests in first-draft, retrieved-draft or in-flow status, skipping null
        // entries. Example: statuses first draft, in flow and any other give 2, so the text is "2
        // " followed by the pending label.
        for (EditStoreApp.ApplicationRequest request : data.getApplicationRequestListList()) {
            if (request == null)continue;
            OnboardingCommon.OnboardingRequestStatusV2 status = request.getRequestStatus();
            if (status == OnboardingCommon.OnboardingRequestStatusV2.OnboardingRequestStatus_First_Draft ||
                    status == OnboardingCommon.OnboardingRequestStatusV2.OnboardingRequestStatus_Retrieved_Draft ||
                    status == OnboardingCommon.OnboardingRequestStatusV2.OnboardingRequestStatus_In_Flow) {
                pendingCount++;
            }
        }

        String pendingText = pendingCount + " " + getContext().getString(HomeStrings.my_application_pending);
        return pendingText;
    }

    public boolean hasSalesSummary() {
        if (cells == null || cells.size() == 0) return false;
        for (DynamicView e : cells) {
            if (e == null) continue;
            if (e.getViewType() == 5) {
                return true;
            }
        }
        return false;
    }

    public final void ensureMyApplicationButton() {
        // Built once and reused across rebuilds; later calls only reapply the current visibility.
        if (myApplicationButton == null) {
            NormalButtonView.NormalButtonBuilder builder = NormalButtonView.builder(activity);
            builder.setIcon(ContextCompat.getDrawable(activity, HomeDrawables.ic_my_application));
            builder.setTitle(ResourceUtils.getString(HomeStrings.my_application));
            builder.setRightText(ResourceUtils.getString(HomeStrings.my_application_pending));
            builder.setArrowVisible(true);
            myApplicationButton = builder.build();
        }
        myApplicationButton.setVisibility(myApplicationVisible ? VISIBLE : GONE);
    }

    public final void jumpToMyApplicationPage(EditStoreApp.GetApplicationListByTobResp.Data data) {
        JsonObject jsonObject = new JsonObject();
        // data must be non-null; onMyApplicationClicked checks this first. The request protos
        // become ApplicationRequestData, are serialized with Gson under requestInfos, and that
        // object is passed as the pushed route's parameters.
        List<ApplicationRequestData> requestInfos = ApplicationRequestData.fromPbList(data.getApplicationRequestListList());
        JsonElement infos = GsonUtil.GSON.toJsonTree(requestInfos);
        jsonObject.add("requestInfos", infos);

        LogUtil.debug("NativeHomeTabContentView", "jumpToMyApplicationPage: jsonObject=" + jsonObject);

        ShopeeApplication.get().getComponent().navigator()
                .push(activity, NavigationPath.fromRoute("rn/@shopee-rn/partner/MY_APPLICATION"), jsonObject);

    }

    public void setStoreCount(int amount) {
        titleBar.setOneStore(amount <= 1);
    }

    public void setUnReadCount(int unreadCount) {
        titleBar.setUnReadCount(unreadCount);
    }

    public void onRefreshComplete() {
        stopRefresh();
    }

    /**
     * Maps a config index to its cell index the way buildConfigViews lays out cells; -1 if no cell.
     */
    private int cellIndexFor(List<AppParam.ConfigInfo> infosList, int index) {
        // cellIndex counts cells built for configs before index; a built home circle adds 2
        // because the application button follows it.
        int cellIndex = 0;
        // An index at or past the list size makes get throw, which the catch in
        // updateConfigPartially logs.
        for (int i = 0; i <= index; i++) {
            AppParam.ConfigInfo info = infosList.get(i);
            int type = info == null ? 0 : info.getConfigType();
            boolean built = info != null && !shouldHideConfig(info)
                    && (type == 1 || type == 2 || type == 3 || type == 5);
            if (i == index) return built ? cellIndex : -1;
            // Example, flag off, types 2, 1, 5 and index 2: after i=0 cellIndex is 2, after i=1 it
            // is 3, and i=2 returns 3, the sales summary's slot in cells. A null, hidden or
            // unknown config at index gives -1.
            if (built) cellIndex += type == 2 ? 2 : 1;
        }
        return -1;
    }

    public void updateConfigPartially(AppParam.GetHomePageConfigListResp.Data data, List<Integer> dirtyIndex) {
        if (data != null) {
            // The store count is updated even when there is nothing to patch.
            setStoreCount((int) data.getTotalStoreNum());
        }

        if (isInvalidConfig(data, dirtyIndex)) return;

        final List<AppParam.ConfigInfo> infosList = data.getInfosList();

        try {
            // The loop runs inside the try, so the first exception, such as a null Integer in
            // dirtyIndex, is logged and all remaining indexes are skipped.
            for (Integer index : dirtyIndex) {
                int cellIndex = cellIndexFor(infosList, index);
                // Indexes with no built cell, or past the current cells, are skipped.
                if (cellIndex < 0 || cellIndex >= cells.size()) continue;
                int newType = infosList.get(index).getConfigType();
                int oldType = (int) cells.get(cellIndex).getViewType();

                // only slim banner, home circle and normal banner are refreshed in place
                boolean isResetTypes = oldType == 1
                        || oldType == 2
                        || oldType == 3;

                // Only unchanged types among 1, 2 and 3 get new items in place; a changed type or
                // a sales summary config is not updated by this method.
                if (newType == oldType && isResetTypes) {
                    cells.get(cellIndex).setItems(infosList.get(index).getItemsList()); //update data
                }
            }
        } catch (Throwable e) {
            LogUtil.logException("diff data error: ", e);
        }

        // Runs after the loop even if an exception was caught.
        requestLayout();
    }
}
