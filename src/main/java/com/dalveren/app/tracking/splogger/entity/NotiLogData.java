/*
 * Captures a one-time snapshot of device, user, store and order details for a push-notification
 * log record, and renders it as text through toString. The constructor fills every field once. The
 * app link string is parsed into mAppRlUri first, because the three obtain helpers read their
 * values from that Uri's query parameters. Each helper starts from a default and swaps in a query
 * value only when one is present and non-empty. A parse failure leaves the default in place.
 */
package com.dalveren.app.tracking.splogger.entity;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.IntegerIds;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.util.device.DeviceUtil;
import com.dalveren.core.services.IApp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class NotiLogData {
    private static final String TAG = "PnData";
    private static final String UNDEFIND = "Undefined";
    private static final String ANDROID = "Android";
    
    private final String mOSType;
    private final String mDeviceId;
    private final String mStoreId;
    private final String mStoreName;
    private final String mCountryTag;
    private final long mUserId;
    private final long mActionId;
    private final String mOrderId;
    private final String mDateTime;
    private final String mDevice;
    private final String mROMType;
    private final String mPartnerAppVersion;
    
    @Nullable
    private final Uri mAppRlUri;
    private final String mOSVersion;
    private final int mGoogleServVersion;

    public NotiLogData(long actionId, String appRlStr) {
        mOSType = ANDROID;
        // Must stay above the obtain calls below, since they read mAppRlUri and would otherwise
        // see it unassigned (null).
        mAppRlUri = Uri.parse(appRlStr);
        mCountryTag = "VN";
        mDevice = Build.PRODUCT;
        mDeviceId = Build.ID;
        mOSVersion = Build.VERSION.RELEASE;
        mPartnerAppVersion = "3.15.0";
        // Read from an integer resource, so the value is fixed per build rather than queried from
        // the installed services at runtime.
        mGoogleServVersion = ResourceUtils.getInteger(IntegerIds.google_service_version);
        mROMType = DeviceUtil.getRomType();
        mStoreId = obtainStoreId();
        mStoreName = obtainStoreName();
        mOrderId = obtainOrderId();
        mUserId = ShopeeApplication.get().getComponent().loggedInUser().getUserId();
        // The receive time is taken at construction, so it records when this object was built.
        mDateTime = getDateTime();
        mActionId = actionId;
    }

    /**
     * @return date time string
     */
    public static String getDateTime() {
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        TimeZone tz = TimeZone.getDefault();
        return s.format(new Date()) + " (" + tz.getDisplayName(false, TimeZone.SHORT) + ") ";
    }

    private String obtainOrderId() {
        // Result is "Undefined" when the Uri is null, the parameter is absent or empty, or reading
        // it throws.
        String result = UNDEFIND;
        if (mAppRlUri != null) {
            try {
                final String orderId = mAppRlUri.getQueryParameter("orderId");
                if (!TextUtils.isEmpty(orderId)) {
                    result = orderId;
                }
            } catch (Throwable ignored) {
            }
        }
        return result;
    }

    private String obtainStoreId() {
        // Default is the store id reported by the app service located through ARouter. A non-empty
        // storeId query parameter overrides it.
        String result = ARouter.getInstance().navigation(IApp.class).getStoreId();
        if (mAppRlUri != null) {
            try {
                final String shopId = mAppRlUri.getQueryParameter("storeId");
                if (!TextUtils.isEmpty(shopId)) {
                    result = shopId;
                }
            } catch (Throwable ignored) {
            }
        }
        return result;
    }

    private String obtainStoreName() {
        // Same lookup as obtainOrderId, but for the storeName parameter. The local variable keeps
        // the name shopId.
        String result = UNDEFIND;
        if (mAppRlUri != null) {
            try {
                final String shopId = mAppRlUri.getQueryParameter("storeName");
                if (!TextUtils.isEmpty(shopId)) {
                    result = shopId;
                }
            } catch (Throwable ignored) {
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // One field per line, each after the first prefixed with ", ". OS is printed from the
        // ANDROID constant, not from a field.
        final StringBuilder buf = new StringBuilder("NotiLogData {'\n");
        buf.append("NotificationType='PN'\n");
        buf.append(", StoreId='").append(mStoreId).append('\'').append('\n');
        buf.append(", StoreName='").append(mStoreName).append('\'').append('\n');
        buf.append(", UserId=").append(mUserId).append('\'').append('\n');
        buf.append(", ActionId='").append(mActionId).append('\'').append('\n');
        buf.append(", OrderId='").append(mOrderId).append('\'').append('\n');
        buf.append(", CountryTag='").append(mCountryTag).append('\'').append('\n');
        buf.append(", ReceivedTime=").append(mDateTime).append('\'').append('\n');
        buf.append(", Device='").append(mDevice).append('\'').append('\n');
        buf.append(", DeviceId='").append(mDeviceId).append('\'').append('\n');
        buf.append(", OS='").append(ANDROID).append('\'').append('\n');
        buf.append(", OSVersion='").append(mOSVersion).append('\'').append('\n');
        buf.append(", PartnerAppVersion='").append(mPartnerAppVersion).append('\'').append('\n');
        buf.append(", GoogleServiceVersion=").append(mGoogleServVersion).append('\'').append('\n');
        buf.append(", ROMType='").append(mROMType).append('\'').append('\n');
        buf.append('}');
        return buf.toString();
    }
}
