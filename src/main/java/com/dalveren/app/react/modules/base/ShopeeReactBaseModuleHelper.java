/*
 * Holds only a private log tag and adds no behavior for the helpers that extend it.
 */
package com.dalveren.app.react.modules.base;

public class ShopeeReactBaseModuleHelper {
    private static final String TAG = "ShopeeReactBaseModuleHelper";
}
