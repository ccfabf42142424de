/*
 * Chooses a map implementation for the device: Google Maps when Play services are available,
 * otherwise the map host from the IHuawei service on Huawei devices, otherwise null, so callers
 * must handle having no map. Both real hosts are wrapped in SafeMapWrapper, which forwards each
 * call but catches and logs any Throwable from setLocation and setListener, and drops out-of-range
 * coordinates once the delegate reports ready.
 */
package com.dalveren.kyc.address.map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.helper.PlayServicesChecker;
import com.dalveren.app.services.IHuawei;
import com.dalveren.app.util.HuaweiUtil;
import com.dalveren.core.kyc.MapHost;
import com.dalveren.log.LogUtil;

public final class MapFactory {

    @Nullable
    public static MapHost create(boolean useReadOnly) {
        // Play services are checked first, so a Huawei device that has them still gets the Google
        // map.
        if (PlayServicesChecker.isPlayServicesAvailable()) {
            LogUtil.info("MapFactory", "getMap: googleMap");
            return new SafeMapWrapper(new GoogleMapWrapper(useReadOnly));
        } else if (HuaweiUtil.isHuaweiDevice()) {
            LogUtil.info("MapFactory", "getMap: huaweiMap");
            IHuawei huaweiService = ARouter.getInstance().navigation(IHuawei.class);
            return new SafeMapWrapper(huaweiService.getMapHost(useReadOnly));
        } else {
            LogUtil.info("MapFactory", "getMap: null");
            return null;
        }
    }

    /**
     * Guarding MapHost decorator that keeps map failures from reaching the calling screen.
     */
    public static class SafeMapWrapper implements MapHost {
        private static final String TAG = "SafeMapWrapper";
        public final MapHost delegate;

        public SafeMapWrapper(MapHost delegate) {
            this.delegate = delegate;
        }

        @Override
        public void setLocation(double lat, double lng, int zoom) {
            // Coordinates are checked only when the delegate is ready; for example (95, 10) on a
            // ready map is logged and dropped, while before readiness the call passes straight to
            // the delegate.
            if (isDelegateReady()) {
                if (!MapUtils.isValidLatLng(lat, lng)) {
                    LogUtil.error(TAG, "moveCamera: invalid lat and lng");
                    return;
                }
            }

            // Any Throwable from the delegate is logged instead of propagating.
            try {
                delegate.setLocation(lat, lng, zoom);
            } catch (Throwable e) {
                LogUtil.logException(TAG, e);
            }
        }

        @NonNull
        @Override
        public Fragment getFragment() {
            return delegate.getFragment();
        }

        @Override
        public void setListener(MapListener mapReadyListener) {
            // With a null delegate the listener is never registered or called.
            if (delegate != null) {
                try {
                    delegate.setListener(mapReadyListener);
                } catch (Throwable e) {
                    LogUtil.logException(TAG, e);
                }
            }
        }

        public final boolean isDelegateReady() {
            return delegate != null && delegate.isReady();
        }

        @Override
        public boolean isReady() {
            return delegate.isReady();
        }
    }
}
