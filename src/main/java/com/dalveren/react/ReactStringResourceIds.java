/*
 * Holds four string resource ids as constants, each given a fixed literal value in the static
 * block instead of being read from a generated R class.
 */
package com.dalveren.react;

// String resource ids used by the React module.
public final class ReactStringResourceIds {
    public final static int firstStringId;
    public final static int secondStringId;
    public final static int thirdStringId;
    public final static int fourthStringId;

    static {
        firstStringId = 2131825207;
        secondStringId = 2131825208;
        thirdStringId = 2131825264;
        fourthStringId = 2131825266;
    }
}
