package com.dalveren.react.sdk.debug;

import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.packagemanager.update.ResponseData;

/**
 * Picks the bundle zip made for the screen density, with the steps the update check uses.
 */
public final class UpdateUtil {

    public static final class Download {
        public final String downloadUrl;
        public final String md5;

        Download(ResponseData.BundleZip zip) {
            this.downloadUrl = zip == null ? null : zip.getUrl();
            this.md5 = zip == null ? null : zip.getMd5();
        }
    }

    private UpdateUtil() {
    }

    public static Download getDownlaodUrlByDpi(ResponseData.Business business) {
        int densityDpi = ReactSDK.INSTANCE.getContext().getResources().getDisplayMetrics().densityDpi;
        if (densityDpi <= 160) {
            return new Download(business.getBundle_zip());
        } else if (densityDpi <= 240) {
            return new Download(business.getBundle_zip_1_5x());
        } else if (densityDpi <= 320) {
            return new Download(business.getBundle_zip_2x());
        }
        return new Download(business.getBundle_zip_3x());
    }
}
