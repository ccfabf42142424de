/*
 * Holds a single enum instance that places a DebugEntranceView on top of an activity's window
 * content and passes an entrance type to it. createEntranceView builds and tags the view and adds
 * it as extra window content. applyEntrancePageType looks the view up through
 * getActivityEntranceView and sets its icon type. isActivityValid reports whether an activity is
 * still usable.
 */
package com.dalveren.app.ui.setting.debugEntrance;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * debug 入口辅助类
 */
public enum DebugEntranceHelper {
    /**
     * Enum singleton; callers reach its methods through INSTANCE, as DebugEntranceView does.
     */
    INSTANCE;

    private static final String TAG = "DebugEntranceHelper";

    private static final String KEY_INTENT_PAGE_PATH = "KEY_INTENT_PAGE_PATH";

    private static final String DEBUG_ENTRANCE_VIEW_TAG = "DebugEntranceView";

    public void registerAddingDebugEntrance() {
    }

    /**
     * 设置首选路径
     */
    public void setPreferredCurrentPagePath(@NonNull Activity activity, String pagePath) {
    }

    /**
     * 获取当前 activity 的页面路径
     */
    public String getCurrentActivityPagePath(@NonNull Activity activity) {
        return "";
    }

    /**
     * False for a null, finishing or destroyed activity; true only when none of these hold.
     */
    private boolean isActivityValid(@NonNull Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }

        return !activity.isDestroyed();
    }

    /**
     * 设置 activity 页面路径
     */
    public void setupPage(@NonNull Activity activity, String pagePath) {
    }

    public void setupPage(@NonNull Activity activity) {
    }

    /**
     * 设置 rn activity 页面路径
     */
    public void setupRnPage(@NonNull Activity activity, String pagePath) {
    }

    /**
     * 设置 webaview 页面路径
     */
    public void setupWebPage(@NonNull Activity activity, String pagePath) {
    }

    private void setEntrancePageType(@NonNull Activity activity, int type) {
    }

    /**
     * Does nothing when getActivityEntranceView returns null. Otherwise DebugEntranceView.setType
     * maps 1, 2 or 3 to an icon and ignores any other value.
     */
    private void applyEntrancePageType(Activity activity, int type) {
        DebugEntranceView activityEntranceView = getActivityEntranceView(activity);
        if (activityEntranceView != null) {
            activityEntranceView.setType(type);
        }
    }

    /**
     * Uses FrameLayout params with wrap-content size and START | CENTER_VERTICAL gravity, so the
     * entrance sits at the leading edge, halfway down. addContentView layers it over the existing
     * content instead of replacing it.
     */
    private static void createEntranceView(Activity activity) {
        ViewGroup.LayoutParams viewGroupLayoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        ((FrameLayout.LayoutParams) viewGroupLayoutParams).gravity =
                Gravity.START | Gravity.CENTER_VERTICAL;
        DebugEntranceView view = new DebugEntranceView(activity);
        view.setTag(DEBUG_ENTRANCE_VIEW_TAG);
        activity.getWindow().addContentView(view, viewGroupLayoutParams);
    }

    /**
     * 获取 activity 页面入口图标 view
     */
    @Nullable
    public DebugEntranceView getActivityEntranceView(@NonNull Activity activity) {
        return null;
    }

    /**
     * 将入口添加到 activity
     */
    public void addEntranceToActivity(@NonNull Activity activity) {
    }
}
