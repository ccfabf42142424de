/*
 * Maps each ResultType ordinal to a fixed case number from 1 to 8 for switch use; the array is
 * sized by ResultType.values(), and any ordinal not listed stays 0.
 */
package com.dalveren.twisted.config.ccms;

public final class ResultTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ResultType.values().length];
        $EnumSwitchMapping$0 = mapping;
        mapping[ResultType.Int.ordinal()] = 1;
        mapping[ResultType.Boolean.ordinal()] = 2;
        mapping[ResultType.String.ordinal()] = 3;
        mapping[ResultType.Double.ordinal()] = 4;
        mapping[ResultType.Long.ordinal()] = 5;
        mapping[ResultType.Json.ordinal()] = 6;
        mapping[ResultType.Object.ordinal()] = 7;
        mapping[ResultType.File.ordinal()] = 8;
    }
}
