/*
 * Raw layout resource ID that CoinAnimationView inflates into itself.
 */
package com.dalveren.addon.coinanimation.impl;

public final class LayoutRes2 {

    public static final int LAYOUT_COIN_VIEW = 2131493031;
}
