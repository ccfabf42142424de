package com.dalveren.addon.coinanimation.impl;

import com.dalveren.app.R;

/**
 * View ids looked up in CoinAnimationView.
 */
public final class IdRes2 {
    public static final int ID_AMOUNT_TEXT = R.id.coin_anim_amount_text;
    public static final int ID_BANNER = R.id.coin_anim_banner;
    public static final int ID_COLLECT_BUTTON = R.id.coin_anim_collect_button;
    public static final int ID_COLLECT_ICON = R.id.coin_anim_collect_icon;
    public static final int ID_COUNTER = R.id.coin_anim_counter;
    public static final int ID_COUNTER_ICON = R.id.coin_anim_counter_icon;
    public static final int ID_RUNNING_AMOUNT_TEXT = R.id.coin_anim_running_amount_text;
}
