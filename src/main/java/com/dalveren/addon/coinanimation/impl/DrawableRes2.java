/*
 * Raw drawable resource ID used for each of the six flying coin images.
 */
package com.dalveren.addon.coinanimation.impl;

public final class DrawableRes2 {

    public static final int DRAWABLE_COIN = 2131231386;
}
