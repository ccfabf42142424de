/*
 * Raw string resource ID for the title, filled with the formatted amount to add.
 */
package com.dalveren.addon.coinanimation.impl;

public final class StringRes2 {

    public static final int STRING_COIN_AMOUNT = 2131826030;
}
