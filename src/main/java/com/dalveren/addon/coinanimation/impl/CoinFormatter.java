package com.dalveren.addon.coinanimation.impl;

/**
 * Turns a coin amount into the text the animation shows.
 */
public interface CoinFormatter {
    String format(long coins);
}
