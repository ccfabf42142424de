/*
 * Converts a parsed update response into UpdateAppData, keeping only bundle entries that carry a
 * usable download. transform passes the common entry, the default list and each module's business
 * list through transformToBusiness. That method picks the bundle zip matching the screen density,
 * validates it with checkBundleZipData and builds an UpdateAppData.Business, returning null on
 * rejection. No state is kept; the display density is read from ReactSDK's context on every call.
 */
package com.dalveren.react.sdk.packagemanager.update;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.log.ReactLog;

import java.util.ArrayList;
import java.util.List;

public class ResponseParseHelper {

    private static final String TAG = "ResponseParseHelper";

    /**
     * A bundle is usable only if it exists and has a non-empty url and md5; in diff mode the etag
     * must also be non-empty, since transformToBusiness then stores it in the md5 field.
     */
    private static boolean checkBundleZipData(boolean diff, ResponseData.BundleZip bundleZip) {
        if (bundleZip == null) {
            return false;
        }
        if (TextUtils.isEmpty(bundleZip.getUrl())) {
            return false;
        }
        if (diff && TextUtils.isEmpty(bundleZip.getEtag())) {
            return false;
        }
        return !TextUtils.isEmpty(bundleZip.getMd5());
    }

    @Nullable
    public static UpdateAppData transform(ResponseData responseData) {
        if (responseData != null) {
            // The common business is looked up under the fixed name "common" and flagged as
            // common; if it is rejected, common stays null and is passed on as null.
            UpdateAppData.Business common = transformToBusiness("common", responseData.getCommon());
            if (common != null) {
                common.setCommonBusiness(true);
            }
            // default
            List<UpdateAppData.Business> aDefault = null;
            // A null or empty default list leaves aDefault null, not empty, and rejected entries
            // are still added as null, so the list keeps the response's order and size.
            if (responseData.getDefaultX() != null && responseData.getDefaultX().size() > 0) {
                aDefault = new ArrayList<>();
                for (ResponseData.Business businessResponse : responseData.getDefaultX()) {
                    UpdateAppData.Business business = transformToBusiness(businessResponse.getName(), businessResponse);
                    aDefault.add(business);
                }
            }
            List<UpdateAppData.BusinessGroup> modules = null;
            if (responseData.getModules() != null && responseData.getModules().size() > 0) {
                modules = new ArrayList<>();
                for (ResponseData.ModulesBean module : responseData.getModules()) {
                    UpdateAppData.BusinessGroup businessGroup = null;
                    if (module.getBusiness() != null && module.getBusiness().size() > 0) {
                        List<UpdateAppData.Business> list = new ArrayList<>();
                        for (ResponseData.Business business : module.getBusiness()) {
                            UpdateAppData.Business businessData = transformToBusiness(business.getName(), business);
                            list.add(businessData);
                        }
                        businessGroup = new UpdateAppData.BusinessGroup(module.getName(), list);
                    }
                    // A module with no businesses adds a null group, so there is still one slot
                    // per module.
                    modules.add(businessGroup);
                }
            }
            return new UpdateAppData(common, aDefault, modules);
        }
        return null;
    }

    @Nullable
    public static UpdateAppData.Business transformToBusiness(String businessName, ResponseData.Business businessDetail) {
        ReactLog.i(TAG, "transformToBusiness: businessName=%s, businessDetail=%s", businessName, businessDetail);
        if (TextUtils.isEmpty(businessName) || businessDetail == null) {
            return null;
        }
        int version = businessDetail.getVersion();
        boolean isDiff = businessDetail.isDiff();
        // The thresholds are Android's standard density steps: up to 160 dpi takes the base zip,
        // up to 240 the 1.5x zip, up to 320 the 2x zip, and anything above the 3x zip; for example
        // 280 dpi picks bundle_zip_2x and 480 dpi picks bundle_zip_3x.
        int densityDpi = ReactSDK.INSTANCE.getContext().getResources().getDisplayMetrics().densityDpi;
        ResponseData.BundleZip bundleZip;
        if (densityDpi <= 160) {
            bundleZip = businessDetail.getBundle_zip();
        } else if (densityDpi <= 240) {
            bundleZip = businessDetail.getBundle_zip_1_5x();
        } else if (densityDpi <= 320) {
            bundleZip = businessDetail.getBundle_zip_2x();
        } else {
            bundleZip = businessDetail.getBundle_zip_3x();
        }
        ReactLog.i(TAG, "transformToBusiness: bundleZip=" + bundleZip);

        // For a diff the etag is written into the md5 field, so whatever later reads the md5 of a
        // diff business gets the etag, while a full bundle keeps its real md5.
        if (checkBundleZipData(isDiff, bundleZip)) {
            return UpdateAppData.Business
                .build()
                .setName(businessName)
                .setVersion(version)
                .setDownloadUrl(bundleZip.getUrl())
                .setDiff(isDiff)
                .setMd5(isDiff ? bundleZip.getEtag() : bundleZip.getMd5())
                .setHotfix(businessDetail.isHotfix());
        } else {
            return null;
        }
    }

}
