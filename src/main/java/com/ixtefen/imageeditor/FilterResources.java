package com.ixtefen.imageeditor;

import com.dalveren.app.R;

/**
 * Lookup-table images of the preset filters (512x512 colour lookup tables). Each preset points at
 * the identity table until its own table is supplied.
 */
public final class FilterResources {

    private FilterResources() {
    }

    public static final int cantataLookup = R.drawable.imageeditor_lookup_identity;
    public static final int choraleLookup = R.drawable.imageeditor_lookup_identity;
    public static final int etudeLookup = R.drawable.imageeditor_lookup_identity;
    public static final int food1Lookup = R.drawable.imageeditor_lookup_identity;
    public static final int food2Lookup = R.drawable.imageeditor_lookup_identity;
    public static final int food3Lookup = R.drawable.imageeditor_lookup_identity;
    public static final int fugueLookup = R.drawable.imageeditor_lookup_identity;
    public static final int homophonyLookup = R.drawable.imageeditor_lookup_identity;
    public static final int homophonySecondary = R.drawable.imageeditor_lookup_identity;
    public static final int marchLookup = R.drawable.imageeditor_lookup_identity;
    public static final int nocturneLookup = R.drawable.imageeditor_lookup_identity;
    public static final int overtureLookup = R.drawable.imageeditor_lookup_identity;
    public static final int preludeLookup = R.drawable.imageeditor_lookup_identity;
    public static final int preludeSecondary = R.drawable.imageeditor_lookup_identity;
    public static final int symphonyLookup = R.drawable.imageeditor_lookup_identity;
    public static final int operaLookup = R.drawable.imageeditor_lookup_identity;
    public static final int serenadeLookup = R.drawable.imageeditor_lookup_identity;
    public static final int rhapsodyLookup = R.drawable.imageeditor_lookup_identity;
}
