package com.dalveren.sz.player.business;

/**
 * The play mode of a business player (its restore strategy), set by the page's player config.
 */
public enum PlayMode {
    DEFAULT,
    TRIM
}
