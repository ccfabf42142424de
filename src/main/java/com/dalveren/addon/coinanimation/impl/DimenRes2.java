package com.dalveren.addon.coinanimation.impl;

import com.dalveren.app.R;

/**
 * Dimension ids read in CoinAnimationView.
 */
public final class DimenRes2 {
    public static final int DIMEN_COIN_SIZE = R.dimen.coin_anim_coin_size;
    public static final int DIMEN_COIN_SPACING = R.dimen.coin_anim_coin_spacing;
    public static final int DIMEN_COLLECT_ICON_RADIUS = R.dimen.coin_anim_collect_icon_radius;
    public static final int DIMEN_COUNTER_PADDING_X = R.dimen.coin_anim_counter_padding_x;
    public static final int DIMEN_COUNTER_PADDING_Y = R.dimen.coin_anim_counter_padding_y;
    public static final int DIMEN_ICON_OFFSET_X = R.dimen.coin_anim_icon_offset_x;
    public static final int DIMEN_ICON_OFFSET_Y = R.dimen.coin_anim_icon_offset_y;
    public static final int DIMEN_TRAIL_OFFSET = R.dimen.coin_anim_trail_offset;
}
