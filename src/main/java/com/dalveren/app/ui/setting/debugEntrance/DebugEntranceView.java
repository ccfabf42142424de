/*
 * Floating debug entrance: a collapsed icon that expands into a column of buttons, each opening a
 * debug or guide page for the activity hosting the view. init inflates the layout, binds clicks,
 * hides the buttons and configures the expand group's LayoutTransition. Tapping the icon shows the
 * group and its buttons, and every button hides them again. When the CHANGE_DISAPPEARING animation
 * ends, the listener swaps back to the icon. Page actions run only when the view's context is an
 * Activity, and most of them open scheme URLs through ARouter's IScheme service.
 */
package com.dalveren.app.ui.setting.debugEntrance;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ResourceIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.services.INotification;
import com.dalveren.app.services.web.IWebPageActivity_;
import com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenActivity_;
import com.dalveren.app.ui.setting.contextualizeForbiddenZone.ui.ContextualizeForbiddenActivity;
import com.dalveren.app.ui.setting.contextualizeForbiddenZone.ui.data.ActivityType;
import com.dalveren.app.util.ActivityLauncher;
import com.dalveren.app.util.JsonArrayHelper;
import com.dalveren.core.services.IScheme;
import com.dalveren.react.sdk.activity.ProxyActivity;
import com.dalveren.react.sdk.debug.business.ReactDebugActivity;

/**
 * view 入口
 */
public class DebugEntranceView extends RelativeLayout {
    /**
     * Shown in the collapsed state and hidden while expandGroup is visible.
     */
    public ImageView entranceIcon;
    /**
     * Holds the buttons below; its LayoutTransition, if it has one, drives the expand and collapse
     * animation.
     */
    public ViewGroup expandGroup;

    public ViewGroup contextualizeButton;
    public ViewGroup debugPanelButton;
    public ViewGroup pageInfoButton;
    public ViewGroup guideButton;
    public View collapseButton;

    /**
     * All constructors chain to the three-argument one, which calls init, so every instance is
     * inflated and wired when it is created.
     */
    public DebugEntranceView(@NonNull Context context) {
        this(context, null);
    }

    public DebugEntranceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebugEntranceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Static accessors that the anonymous transition listener uses to reach this view's fields.
     */
    public static ImageView getEntranceIcon(DebugEntranceView view) {
        return view.entranceIcon;
    }

    public static ViewGroup getExpandGroup(DebugEntranceView view) {
        return view.expandGroup;
    }

    /**
     * Inflates with this view as root, so the layout's children attach to this RelativeLayout. The
     * ViewGroup casts throw if the layout gives those ids a different view type.
     */
    public final void init(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds.debug_entrance_view, this);
        entranceIcon = findViewById(ViewIds.entrance_icon);
        expandGroup = findViewById(ViewIds.expand_group);
        contextualizeButton = (ViewGroup) findViewById(ViewIds.contextualize_button);
        debugPanelButton = (ViewGroup) findViewById(ViewIds.debug_panel_button);
        pageInfoButton = (ViewGroup) findViewById(ViewIds.page_info_button);
        guideButton = (ViewGroup) findViewById(ViewIds.guide_button);
        collapseButton = findViewById(ViewIds.collapse_button);

        // 绑定点击
        bindClickListeners();
        // Starts collapsed. hideButtons runs before setupTransitions, so the listener that
        // restores the icon is not yet registered during this first hide.
        hideButtons();
        setupTransitions();
    }

    ///////////////////////////////////////////////////////////////////////////
    // viewBindings

    /**
     * 绑定点击
     */
    public final void bindClickListeners() {
        // Each action button runs its open method and then collapses. A long press on the
        // contextualize button opens the global forbidden page instead.
        entranceIcon.setOnClickListener(v -> onEntranceIconClick(v));
        contextualizeButton.setOnClickListener(v -> onContextualizeClick(v));
        contextualizeButton.setOnLongClickListener(v -> onContextualizeLongClick(v));
        debugPanelButton.setOnClickListener(v -> onDebugPanelClick(v));
        pageInfoButton.setOnClickListener(v -> onPageInfoClick(v));
        guideButton.setOnClickListener(v -> onGuideClick(v));
        collapseButton.setOnClickListener(v -> onCollapseClick(v));
    }

    /**
     * The group is shown and the icon hidden before the buttons become visible, so the buttons
     * appear inside a group that is already visible.
     */
    private void onEntranceIconClick(View v) {
        expandGroup.setVisibility(VISIBLE);
        entranceIcon.setVisibility(GONE);
        showButtons();
    }

    private void onContextualizeClick(View v) {
        openContextualizeForbidden();
        hideButtons();
    }

    /**
     * Returning true consumes the long press, so releasing it does not run the normal click
     * handler.
     */
    private boolean onContextualizeLongClick(View v) {
        openForbiddenZone();
        hideButtons();
        return true;
    }

    private void onDebugPanelClick(View v) {
        openDebugPanel();
        hideButtons();
    }

    private void onPageInfoClick(View v) {
        openPageInfo();
        hideButtons();
    }

    private void onGuideClick(View v) {
        openGuide();
        hideButtons();
    }

    /**
     * Only hides the buttons; the icon comes back when the listener in setupTransitions sees a
     * CHANGE_DISAPPEARING transition end.
     */
    private void onCollapseClick(View v) {
        hideButtons();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 打开页面

    /**
     * 打开场景禁用页
     */
    public final void openContextualizeForbidden() {
        // Every page action needs an Activity context; with any other context, such as a wrapper,
        // the call does nothing.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();

            String pageName = JsonArrayHelper.getEmptyJsonArray(activity);
            ActivityType activityType = ActivityType.NATIVE;

            // ProxyActivity is tested first, so an activity that is also an IWebPageActivity_ is
            // reported as RN. Anything else stays NATIVE.
            if (activity instanceof ProxyActivity) {
                activityType = ActivityType.RN;
            } else if (activity instanceof IWebPageActivity_) {
                activityType = ActivityType.WEB;
            }
            ContextualizeForbiddenActivity.launch(getContext(), pageName, activityType);
        }
    }

    /**
     * 打开 debug 面板
     */
    public final void openDebugPanel() {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            // Looks up the IScheme service through ARouter and opens the fixed debug panel scheme
            // with the flag set to true.
            ARouter.getInstance()
                    .navigation(IScheme.class)
                    .openSchemeWithFlag(activity, "rn/@shopee-rn/forbidden-zone-tools/DEBUG_PANEL_HOME", true);
        }
    }

    /**
     * 打开全局禁用页
     */
    public final void openForbiddenZone() {
        if (getContext() instanceof Activity) {
            // Checks for an Activity but starts the forbidden page from getContext directly.
            ForbiddenActivity_.intentBuilder(getContext()).start();
        }
    }

    /**
     * 跳转指引页
     */
    public final void openGuide() {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            String pagePath = DebugEntranceHelper.INSTANCE.getCurrentActivityPagePath(activity);
            String guideUrl = "";
            // The first match wins: ReactDebugActivity, then the notification activity, then the
            // logout path prefix, then the login path prefix, then the help-center default.
            // isAssignableFrom is true when the notification activity class equals this activity's
            // class or extends it. Logout is tested before login, so a path that starts with both
            // prefixes gets the logout guide. Every branch assigns guideUrl.
            if (activity instanceof ReactDebugActivity) {
                // rn 调试面板
                guideUrl = "rn/@shopee-rn/forbidden-zone-tools/RN_PANEL_GUIDE";
            } else if (activity.getClass().isAssignableFrom(
                    ARouter.getInstance().navigation(INotification.class).getNotificationActivityClass())) {
                // 通知设置指引
                guideUrl = "rn/@shopee-rn/forbidden-zone-tools/NOTIFICATION_GUIDE";
            } else if (pagePath != null && pagePath.startsWith(com.dalveren.app.common.PagePaths.getLogoutPagePath())) {
                // 退出指引
                guideUrl = "rn/@shopee-rn/forbidden-zone-tools/LOGOUT_GUIDE";
            } else if (pagePath != null && pagePath.startsWith(com.dalveren.app.common.PagePaths.getLoginPagePath())) {
                // 登录指引
                guideUrl = "rn/@shopee-rn/forbidden-zone-tools/LOGIN_GUIDE";
            } else {
                // 默认 帮助中心
                guideUrl = "rn/@shopee-rn/forbidden-zone-tools/HELP_CENTER";
            }

            // Opens the chosen guide through IScheme with the flag set to true, as openDebugPanel
            // does.
            ARouter.getInstance()
                    .navigation(IScheme.class)
                    .openSchemeWithFlag(activity, guideUrl, true);
        }
    }

    /**
     * 打开页面信息页面
     */
    public final void openPageInfo() {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            String pagePath = DebugEntranceHelper.INSTANCE.getCurrentActivityPagePath(activity);
            String schemeUrl = "rn/@shopee-rn/forbidden-zone-tools/PAGE_INFO?pageEncodedUrl=";

            // Replaces a null path with an empty string, URL-encodes it with
            // ActivityLauncher.encodeUrl and appends it as the pageEncodedUrl value.
            schemeUrl += ActivityLauncher.encodeUrl(pagePath != null ? pagePath : "");
            ARouter.getInstance()
                    .navigation(IScheme.class)
                    .openSchemeWithFlag(activity, schemeUrl, true);
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // 交互控制
    public void setType(int type) {
        // Values 1, 2 and 3 each select an icon; any other value leaves the current icon
        // unchanged.
        switch (type) {
            case 1:
                entranceIcon.setImageResource(ResourceIds.icon_debug_forbiddenxzone_entrance_type_1);
                break;
            case 2:
                entranceIcon.setImageResource(ResourceIds.icon_debug_forbiddenxzone_entrance_type_2);
                break;
            case 3:
                entranceIcon.setImageResource(ResourceIds.icon_debug_forbiddenxzone_entrance_type_3);
                break;
        }
    }

    public void showButtons() {
        // While the group's layout transition is running or changing layout, the call is dropped,
        // so taps during an animation do not restart it. Without a LayoutTransition the buttons
        // are shown at once.
        LayoutTransition layoutTransition = expandGroup.getLayoutTransition();
        if (layoutTransition != null && (layoutTransition.isRunning() || layoutTransition.isChangingLayout())) {
            return;
        }

        collapseButton.setVisibility(VISIBLE);
        contextualizeButton.setVisibility(VISIBLE);
        debugPanelButton.setVisibility(VISIBLE);
        pageInfoButton.setVisibility(VISIBLE);
        guideButton.setVisibility(VISIBLE);
    }

    public void hideButtons() {
        // Uses the same guard as showButtons. A hide requested mid-animation is dropped, so if a
        // button opens a page during the expand animation, the buttons stay visible.
        LayoutTransition layoutTransition = expandGroup.getLayoutTransition();
        if (layoutTransition != null && (layoutTransition.isRunning() || layoutTransition.isChangingLayout())) {
            return;
        }
        contextualizeButton.setVisibility(GONE);
        debugPanelButton.setVisibility(GONE);
        pageInfoButton.setVisibility(GONE);
        guideButton.setVisibility(GONE);

        collapseButton.setVisibility(GONE);
    }

    public final void setupTransitions() {
        // Returns early when expandGroup has no LayoutTransition; in that case the icon-restoring
        // listener is never installed.
        LayoutTransition layoutTransition = expandGroup.getLayoutTransition();

        if (layoutTransition == null) {
            return;
        }

        // CHANGING is off by default in LayoutTransition, so it is enabled here along with
        // APPEARING and DISAPPEARING.
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
        layoutTransition.enableTransitionType(LayoutTransition.APPEARING);
        layoutTransition.enableTransitionType(LayoutTransition.DISAPPEARING);

        // Showing decelerates and hiding accelerates. Durations are 300 ms for buttons appearing
        // or disappearing, 150 ms for siblings shifting when a button appears, and 100 ms when one
        // disappears.
        layoutTransition.setInterpolator(LayoutTransition.APPEARING, new DecelerateInterpolator());
        layoutTransition.setInterpolator(LayoutTransition.CHANGE_APPEARING, new DecelerateInterpolator());
        layoutTransition.setInterpolator(LayoutTransition.DISAPPEARING, new AccelerateInterpolator());
        layoutTransition.setInterpolator(LayoutTransition.CHANGE_DISAPPEARING, new AccelerateInterpolator());
        layoutTransition.setDuration(LayoutTransition.APPEARING, 300);
        layoutTransition.setDuration(LayoutTransition.CHANGE_APPEARING, 150);
        layoutTransition.setDuration(LayoutTransition.DISAPPEARING, 300);
        layoutTransition.setDuration(LayoutTransition.CHANGE_DISAPPEARING, 100);

        layoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {

            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container,
                                        View view, int transitionType) {
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container,
                                      View view, int transitionType) {
                // Only the end of a CHANGE_DISAPPEARING transition triggers the swap back to the
                // icon. It can end once for each shifting view, and repeating the two visibility
                // calls leaves the same state.
                switch (transitionType) {
                    case LayoutTransition.CHANGE_DISAPPEARING:
                        getEntranceIcon(DebugEntranceView.this).setVisibility(VISIBLE);
                        getExpandGroup(DebugEntranceView.this).setVisibility(GONE);
                        break;

                }
            }
        });
    }
}
