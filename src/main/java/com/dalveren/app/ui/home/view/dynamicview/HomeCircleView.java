/*
 * Shows a grid of home entry items and opens the URL of whichever item is tapped. The constructor
 * inflates a layout into this frame, finds its HomeCircleRecyclerView and routes item clicks to
 * navigateTo. setItems hides the frame when there is nothing to show and otherwise hands the list
 * to the grid. A tap is tracked and then checked for an item, a URL and an Activity context. URLs
 * whose host contains the help-center host first fetch a UUID and gain it as a csFillToken query
 * parameter. Other URLs are opened as they are, through IScheme from ARouter.
 */
package com.dalveren.app.ui.home.view.dynamicview;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.tracking.performance.FoodPerformanceTracker;
import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.app.ui.home.helper.HomeTracker;
import com.dalveren.app.ui.home.view.homecircle.HomeCircleRecyclerView;
import com.dalveren.core.net.ApiUrls;
import com.dalveren.core.net.LoadingHttpListener;
import com.dalveren.core.net.NewHttpManager;
import com.dalveren.core.services.IScheme;
import com.dalveren.home.HomeIds;
import com.dalveren.home.HomeLayouts;
import com.dalveren.log.LogUtil;

import java.util.List;

import mis_partner.AppParam;

public class HomeCircleView extends FrameLayout implements DynamicView {
    private static final String TAG = "HomeCircleView";

    /**
     * Passed to the tracking calls and to the loading listener of the token request.
     */
    @NonNull
    public final BaseActivity activity;

    @NonNull
    public final HomeCircleRecyclerView recyclerView;

    public HomeCircleView(@NonNull BaseActivity baseActivity) {
        super(baseActivity);
        this.activity = baseActivity;
        // Inflating with this frame as root attaches the layout's views here, so findViewById on
        // the next line can only succeed after this call.
        LayoutInflater.from(baseActivity).inflate(HomeLayouts.HOME_CIRCLE_VIEW, this);
        recyclerView = findViewById(HomeIds.HOME_CIRCLE_RECYCLER);
        recyclerView.setOnItemClickListener((position, infoObject) -> navigateTo(position, infoObject));

        // Counts one impression each time a view is constructed, not each time items are set.
        HomeTracker.trackHomeCircleView(baseActivity);
    }

    /**
     * Get left margin
     * @return left margin
     */
    @Override
    public int getLeftMargin() {
        // Always 0 here, because DynamicViewMargins returns 0 for every view.
        return DynamicViewMargins.leftMarginOf(this);
    }

    /**
     * Get right margin
     * @return right margin
     */
    @Override
    public int getRightMargin() {
        return DynamicViewMargins.rightMarginOf(this);
    }

    /**
     * Get View Type
     * @return type of this DynamicView subclass
     */
    @Override
    public int getViewType() {
        // A fixed type inside the 1 to 5 range that the interface declares.
        return 2;
    }

    /**
     * A null or empty list only hides the frame; the grid keeps its previous items until a
     * non-empty list arrives.
     */
    private void setData(List<AppParam.InfoObject> items) {
        if (items == null || items.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        recyclerView.setData(items);
    }

    /**
     * 系统内部域名，需要请求接口获取token，并作为csFillToken参数添加到链接中。
     */
    public final void openWithCsToken(@NonNull String directUrl) {
        // The request is sent with no fields set.
        final AppParam.GetFoodHelpCenterUUIDRequest request = AppParam.GetFoodHelpCenterUUIDRequest.newBuilder().build();
        NewHttpManager.INSTANCE.request(ApiUrls.HelpCenterUrls.helpCenterUuidUrl, request, new LoadingHttpListener<AppParam.GetFoodHelpCenterUUIDResponse.Data>(activity) {
            @Override
            public void onBusinessError(int errorCode, String errorMessage) {
            }

            @Override
            public void onSuccessData(@NonNull AppParam.GetFoodHelpCenterUUIDResponse.Data result) {
                // The super call comes first so the base listener still does its own handling
                // before navigation.
                super.onSuccessData(result);

                final String csFillToken = result.getUuid();
                // An existing query keeps its parameters and gets csFillToken appended after them;
                // if parsing or building throws, the URL opens without the token.
                try {
                    final Uri.Builder builder = Uri.parse(directUrl).buildUpon();
                    builder.appendQueryParameter("csFillToken", csFillToken);
                    openScheme(builder.build().toString());
                } catch (Throwable e) {
                    LogUtil.logException(TAG, e);
                    openScheme(directUrl);
                }
            }

            @Override
            public void onErrorResult(int code, String msg) {
                // On an error result the URL still opens, just without the token.
                super.onErrorResult(code, msg);
                openScheme(directUrl);
            }
        });
    }

    /**
     * True only when the URL parses and has a host containing HelpCenterUrls.helpCenterHost as a substring;
     * a URL with no host gives false.
     */
    public final boolean isInternalHost(String directUrl) {
        Uri uri = null;
        String host = null;
        // If parsing throws, the exception is logged and host stays null, so the method returns
        // false.
        try {
            uri = Uri.parse(directUrl);
            host = uri.getHost();
        } catch (Throwable e) {
            LogUtil.logException(TAG, e);
        }
        // The check is a plain substring match, so any host that contains the configured host text
        // passes.
        return uri != null && host != null && host.contains(ApiUrls.HelpCenterUrls.helpCenterHost);
    }

    public final void openScheme(String directUrl) {
        // The cast assumes the context is an Activity; navigateTo checks this before any of its
        // calls reach here.
        ARouter.getInstance().navigation(IScheme.class).openSchemeWithFlag((Activity) getContext(), directUrl, true);
    }

    @Override
    public void setItems(List<AppParam.InfoObject> items) {
        setData(items);
    }

    /**
     * Receives the adapter's bind-time position and item, and runs its checks in this order, each
     * logging and returning on failure.
     */
    public final void navigateTo(int position, AppParam.InfoObject infoObject) {
        if (infoObject == null) {
            LogUtil.error(TAG, "navigateTo infoObject is null");
            return;
        }

        // track only when feature is clicked.
        HomeTracker.trackFeatureClick(activity, infoObject.getShowName(), position);

        final String directUrl = infoObject.getDirectUrl();
        if (TextUtils.isEmpty(directUrl)) {
            LogUtil.error(TAG, "navigateTo url is empty. directUrl:%s", directUrl);
            return;
        }

        if (!(getContext() instanceof Activity)) {
            LogUtil.error(TAG, "navigateTo context is not an Activity.");
            return;
        }

        LogUtil.infoFormatted(TAG, "navigateTo path:%s", infoObject.getDirectUrl());
        // Performance tracking starts only after all checks pass, right before navigation.
        FoodPerformanceTracker.INSTANCE.beginSecondaryLaunch();

        LogUtil.infoFormatted(TAG, "navigateTo path:%s", directUrl);
        // Internal hosts open asynchronously, after the token request finishes; all other URLs
        // open at once.
        if (isInternalHost(directUrl)) {
            openWithCsToken(directUrl);
        } else {
            openScheme(directUrl);
        }
    }
}
