/*
 * Home title bar with a store name, a store switch arrow, a notification badge and a profile
 * entry. Its debounced clicks record tracking events and then open scheme paths through the
 * IScheme service, and it shows the active store from the IApp merchant info. The host must call
 * setActivity before the bar is drawn or clicked, because drawing, tracking and navigation all
 * pass that activity on. The first draw in the process also closes the startup performance trace
 * and runs pending launch tasks.
 */
package com.dalveren.app.ui.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.application.AppTaskLauncher;
import com.dalveren.app.application.AppTrace;
import com.dalveren.app.tracking.performance.StarterTmsPerformanceTracker;
import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.app.ui.home.helper.HomeTracker;
import com.dalveren.app.util.theme.ThemeDimensions;
import com.dalveren.core.services.IApp;
import com.dalveren.core.services.IScheme;
import com.dalveren.home.HomeIds;
import com.dalveren.home.HomeLayouts;
import com.dalveren.log.LogUtil;
import com.dalveren.utils.ClickDebouncer;
import com.dalveren.widget.MitraTextView;

public class TitleBarLayout extends ConstraintLayout {

    public BaseActivity activity;

    //店铺显示
    public MitraTextView storeNameView;
    public View storeSwitchView;

    //通知未读数量显示
    public MitraTextView unreadCountView;

    //个人信息
    public View profileView;

    /**
     * Static, so every instance shares it: only the first dispatchDraw of any title bar in the
     * process reports the end of startup, and later bars or redraws skip it.
     */
    public static boolean homeDrawReported = false;

    public TitleBarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the report fires only after the bar's own content has been
        // drawn.
        super.dispatchDraw(canvas);
        if (!homeDrawReported) {
            homeDrawReported = true;
            LogUtil.info("HomeActivity", "end end end");
            StarterTmsPerformanceTracker.getInstance().stop(activity);
            AppTrace.Companion.getInstance().end();
            AppTaskLauncher.getInstance().runPendingTasks();
        }

    }

    /**
     * Inflates the layout into this view and replaces the top padding with the theme's value while
     * keeping the existing side and bottom padding. It then caches the child views and wraps each
     * click handler in a ClickDebouncer.
     */
    public final void initView(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(HomeLayouts.title_bar, this);

        setPadding(getPaddingLeft(), ThemeDimensions.getInstance().getTopPadding(context), getPaddingRight(), getPaddingBottom());

        storeNameView = findViewById(HomeIds.store_name);
        storeSwitchView = findViewById(HomeIds.store_switch);

        unreadCountView = findViewById(HomeIds.unread_count);

        storeNameView.setOnClickListener(new ClickDebouncer(this::onStoreNameClick));
        storeSwitchView.setOnClickListener(new ClickDebouncer(this::onStoreArrowClick));
        findViewById(HomeIds.notification).setOnClickListener(new ClickDebouncer(this::onNotificationClick));
        profileView = findViewById(HomeIds.profile);
        profileView.setOnClickListener(new ClickDebouncer(this::onProfileClick));
    }

    /**
     * The store name and the arrow do the same thing: they record the switch-store tracking event,
     * then open the merchant store list path.
     */
    private void onStoreNameClick(View v) {
        openMerchantStoreList();
        navigateTo("rn/partner/MERCHANT_STORE_LIST");
    }

    // Click on the arrow → open Store List
    private void onStoreArrowClick(View v) {
        openMerchantStoreList();
        navigateTo("rn/partner/MERCHANT_STORE_LIST");
    }

    /**
     * Tracking runs before navigation, and it reads whether the unread badge is currently visible.
     */
    private void onNotificationClick(View v) {
        openNotifications();
        navigateTo("n/NOTIFICATIONS");
    }

    // Click on avatar/profile → open Account
    private void onProfileClick(View v) {
        navigateTo("rn/partner/ME");
    }

    /**
     * Logs the path, then asks the IScheme service, looked up through ARouter, to open it with the
     * flag true, using the activity given to setActivity.
     */
    public final void navigateTo(@NonNull String path) {
        LogUtil.infoFormatted("TitleBarLayout", "navigateTo path:%s", path);
        ARouter.getInstance().navigation(IScheme.class).openSchemeWithFlag(activity, path, true);
    }

    public void refreshData() {
        LogUtil.info("TitleBarLayout", "refreshData");

        updateStoreInfo();
    }

    /**
     * Reads the merchant info from the IApp service. When that is null, the name falls back to an
     * empty string and onlyOne stays false, so the arrow stays visible and clickable. A store
     * count of 0 or 1 counts as a single store.
     */
    public final void updateStoreInfo() {
        IApp.MerchantInfo merchantInfo = ARouter.getInstance().navigation(IApp.class).getMerchantInfo();
        String store = "";
        boolean onlyOne = false;
        if (merchantInfo != null) {
            store = merchantInfo.getActiveName();
            onlyOne = merchantInfo.storeSize <= 1;
        }
        LogUtil.infoFormatted(
            "TitleBarLayout",
            "setToInitialData. data from RN, merchantInfo:%s, store:%s, onlyOne:%b",
            merchantInfo,
            store,
            onlyOne);
        setStoreName(store);
        setOneStore(onlyOne);
    }

    public void setActivity(@NonNull BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * With one store, the name and the arrow stop accepting clicks and the arrow turns INVISIBLE,
     * which keeps its space in the layout.
     */
    public void setOneStore(boolean onlyOne) {
        if (onlyOne) {
            storeNameView.setClickable(false);
            storeSwitchView.setClickable(false);
            storeSwitchView.setVisibility(INVISIBLE);
        } else {
            storeNameView.setClickable(true);
            storeSwitchView.setClickable(true);
            storeSwitchView.setVisibility(VISIBLE);
        }
    }

    public void setStoreName(String store) {
        storeNameView.setText(store);
    }

    /**
     * Zero or a negative count hides the badge but keeps its space. Counts from 1 to 99 show the
     * number, and larger counts are capped: 150 displays as 99+.
     */
    public void setUnReadCount(int count) {
        if (count <= 0) {
            unreadCountView.setVisibility(INVISIBLE);
        } else {
            unreadCountView.setVisibility(VISIBLE);
            if (count <= 99) {
                unreadCountView.setText(String.valueOf(count));
            } else {
                unreadCountView.setText("99+");
            }
        }
    }

    public void refreshStore() {
        updateStoreInfo();
    }

    public final void openNotifications() {
        HomeTracker.trackNotificationClick(activity, unreadCountView.getVisibility() == VISIBLE);
    }

    public final void openMerchantStoreList() {
        HomeTracker.trackSwitchStoreClick(activity);
    }
}
