/*
 * Gives access to a ShopView action bar and sets whether it is visible.
 */
package com.dalveren.app.services.web;

import com.dalveren.app.ui.common.ShopView;

public interface WebActionBarProvider {
    ShopView getActionBar();
    void setActionBarVisible(boolean actionBarVisible);
}
