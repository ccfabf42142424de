/*
 * Contract for a map hosted in a Fragment. Callers register a listener that is told when the map
 * is ready, check readiness, then set a latitude, longitude and zoom.
 */
package com.dalveren.core.kyc;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public interface MapHost {
	
	void setListener(MapListener listener);
	
	@NonNull
	Fragment getFragment();
	
	boolean isReady();
	
	void setLocation(double latitude, double longitude, int zoom);

	@SuppressWarnings("EmptyMethod")
	interface MapListener {

		void onReady();

	}
	
}
