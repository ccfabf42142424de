/*
 * Lists the selectable presets; PresetFilterFactory maps every constant, NONE included, to a new
 * filter.
 */
package com.ixtefen.imageeditor.filter.preset;

/**
 * Filter preset type
 */
public enum Preset {
    NONE,
    NOCTURNE,
    PRELUDE,
    FUGUE,
    HOMOPHONY,
    OVERTURE,
    OPERA,
    SERENADE,
    CHORALE,
    RHAPSODY,
    SYMPHONY,
    ETUDE,
    CANTATA,
    MARCH,
    FOOD1,
    FOOD2,
    FOOD3;
}
