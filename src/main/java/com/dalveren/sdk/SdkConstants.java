package com.dalveren.sdk;

public final class SdkConstants
{
	public static final int STYLE_DEFAULT = 0;
	public static final int STYLE_ALTERNATE = 1;
	/**
	 * STYLE_DEFAULT and STYLE_ALTERNATE index this array, so its order matters.
	 */
	public static final int[] styleAttrs = new int[]{
    	2130970450, 2130970451,
	};
}
