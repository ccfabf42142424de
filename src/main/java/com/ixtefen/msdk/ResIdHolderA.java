/*
 * Exposes one fixed integer identifier as a public constant for other code.
 */
package com.ixtefen.msdk;

public final class ResIdHolderA {
	public static final int resId = 2130903046;

}
