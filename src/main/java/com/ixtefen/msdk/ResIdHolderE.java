/*
 * Exposes four fixed integer identifiers as public constants for other code to reference.
 */
package com.ixtefen.msdk;

public final class ResIdHolderE {
	public static final int firstId = 2131493041;
	public static final int secondId = 2131493563;
	public static final int thirdId = 2131493564;
	public static final int fourthId = 2131493566;

}
