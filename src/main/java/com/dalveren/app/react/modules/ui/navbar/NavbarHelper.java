/*
 * Declares a module helper subclass holding only a log tag, without behaviour.
 */
package com.dalveren.app.react.modules.ui.navbar;

import com.dalveren.app.react.modules.base.ShopeeReactBaseModuleHelper;

public class NavbarHelper extends ShopeeReactBaseModuleHelper {

    private static final String TAG = "NavbarHelper";
}
