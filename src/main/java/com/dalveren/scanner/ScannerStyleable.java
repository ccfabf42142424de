package com.dalveren.scanner;

public final class ScannerStyleable {
    /**
     * These compile-time int constants are inlined into callers, so changing one means recompiling
     * its users.
     */
    public static final int valueZero = 0;
    public static final int valueOne = 1;
    public static final int valueTwo = 2;
    public static final int valueSixtyOne = 61;
    public static final int valueSixtyTwo = 62;
    public static final int modeZero = 0;
    public static final int modeOne = 1;
    public static final int kindZero = 0;
    public static final int kindOne = 1;
    public static final int kindTwo = 2;
    public static final int kindThree = 3;
    /**
     * 63 entries, so valid positions run from 0 to 62. Inserting or removing an entry shifts every
     * later position.
     */
    public static final int[] attributes = { 16843038, 2130968668, 2130968671, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130969235, 2130969251 };
    /**
     * Two entries, positions 0 and 1.
     */
    public static final int[] optionalAttributes = { 2130968921, 2130970984 };
    /**
     * Four entries, positions 0 through 3.
     */
    public static final int[] layoutAttributes = { 2130969119, 2130969120, 2130969129, 2130969130 };
}
