/*
 * Rounds a coordinate to seven decimals by formatting it and parsing it back; a thrown exception
 * is logged and the input is returned unchanged.
 */
package com.dalveren.core.kyc;

import com.dalveren.log.LogUtil;
import com.dalveren.utils.NumberUtil;

import java.util.Locale;

public final class CoordinateRounder {
	
	public static double roundCoordinate(double coordinate) {
		try {
			// Locale.US forces a dot as the decimal separator, so the parse back does not depend
			// on the device locale.
			String result = String.format(Locale.US, "%.7f", coordinate);
            return NumberUtil.parseDoubleSafe(result);
		} catch (Throwable e) {
            LogUtil.logException("IMap",  e);
		}
		return coordinate;
	}
}
