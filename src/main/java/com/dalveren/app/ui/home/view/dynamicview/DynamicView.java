package com.dalveren.app.ui.home.view.dynamicview;

import androidx.annotation.IntRange;

import java.util.List;

import mis_partner.AppParam;

/**
 * 动态刷新的 View 基类
 */
public interface DynamicView {

    /**
     * Get left margin
     *
     * @return left margin
     */
    int getLeftMargin();

    /**
     * Get right margin
     *
     * @return right margin
     */
    int getRightMargin();

    /**
     * Get View Type
     *
     * @return type of this DynamicView subclass
     */
    @IntRange(from = 1L, to = 5L)
    int getViewType();

    /**
     * set items for a view
     *
     * @param items items to show
     */
    void setItems(List<AppParam.InfoObject> items);
}
