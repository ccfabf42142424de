package com.dalveren.kyc;

/**
 * Each IndexN constant is the position of an entry in the array that shares its prefix. Reordering
 * an array breaks every lookup by index.
 */
public final class KycStyleable {
    public static final int attrs7f040114Index0       = 0;
    public static final int attrs7f040114Index1       = 1;
    public static final int[] attrs7f040114 =
            {2130968852,2130968853};

    /**
     * Index0 to Index2 match the three entries of attrs0101000e, in order.
     */
    public static final int attrs0101000eIndex0       = 0;
    public static final int attrs0101000eIndex1       = 1;
    public static final int attrs0101000eIndex2       = 2;
    public static final int[] attrs0101000e =
            {16842766,16843087,2130970494};

    /**
     * Index0 to Index5 match the six entries of attrs7f040148, in order.
     */
    public static final int attrs7f040148Index0       = 0;
    public static final int attrs7f040148Index1       = 1;
    public static final int attrs7f040148Index2       = 2;
    public static final int attrs7f040148Index3       = 3;
    public static final int attrs7f040148Index4       = 4;
    public static final int attrs7f040148Index5       = 5;
    public static final int[] attrs7f040148 =
            {2130968904,2130969406,2130969408,2130969986,2130970817,2130970866};
}
