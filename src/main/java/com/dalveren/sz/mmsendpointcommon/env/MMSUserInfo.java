/*
 * Immutable user and app identity record built through MMSUserInfoBuilder and held by
 * MMSEnvManager; MMSAppInfoUtil prefers its values over SDK lookups.
 */
package com.dalveren.sz.mmsendpointcommon.env;

import androidx.annotation.NonNull;

public class MMSUserInfo {

    public final long uid;
    public final String appDeviceId;
    public final String appVersion;

    public MMSUserInfo(long uid, String appDeviceId, String appVersion) {
        this.uid = uid;
        this.appDeviceId = appDeviceId;
        this.appVersion = appVersion;
    }

    public String getAppDeviceId() {
        return appDeviceId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public long getUid() {
        return uid;
    }

    @NonNull
    @Override
    public String toString() {
        return "MMSUserInfo{" +
                "uid=" + uid +
                ", appDeviceId=" + appDeviceId +
                ", appVersion=" + appVersion +
                '}';
    }

    public static class MMSUserInfoBuilder {
        /**
         * -1 marks the uid as unset: MMSAppInfoUtil.getUid returns a configured uid only when it
         * is not -1, and otherwise asks the SDK user session. Null strings likewise count as unset
         * there, since it tests them with TextUtils.isEmpty.
         */
        public long uid = -1;
        public String appDeviceId;
        public String appVersion;

        public MMSUserInfoBuilder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public MMSUserInfoBuilder setAppDeviceId(String appDeviceId) {
            this.appDeviceId = appDeviceId;
            return this;
        }

        public MMSUserInfoBuilder setUid(long uid) {
            this.uid = uid;
            return this;
        }

        public MMSUserInfo build() {
            return new MMSUserInfo(this.uid, this.appDeviceId, this.appVersion);
        }
    }
}
