/*
 * Exposes two fixed integer identifiers as public constants for other code.
 */
package com.ixtefen.msdk;

public final class ResIdHolderC {
	public static final int firstId = 2131231225;
	public static final int secondId = 2131231285;

}
