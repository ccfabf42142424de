/*
 * Holds two style index constants and an array of two theme attribute resource ids.
 */
package com.dalveren.sdk;

import com.dalveren.app.R;

public final class SdkConstants
{
	public static final int STYLE_DEFAULT = 0;
	public static final int STYLE_ALTERNATE = 1;
	public static final int[] styleAttrs = new int[]{
    	R.attr.attr7f040752, R.attr.attr7f040753,
	};
}
