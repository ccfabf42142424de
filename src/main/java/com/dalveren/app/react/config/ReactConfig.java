package com.dalveren.app.react.config;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.services.react.ReactBundleConfig;

import java.util.Collections;
import java.util.Set;

/**
 * Where React bundles come from in a release build: bundles are downloaded (remote), their
 * manifests live under the bundle server's "rn_static/android/" folder, and the entry file is
 * "index". No bundle server is set by default (empty), so the URLs are relative until a subclass
 * such as ReactConfigDebug names one.
 */
public class ReactConfig implements ReactBundleConfig {

    protected final SettingConfigStore mSettingConfigStore;
    protected final UserInfo mUserInfo;

    public ReactConfig(SettingConfigStore settingConfigStore, UserInfo userInfo) {
        mSettingConfigStore = settingConfigStore;
        mUserInfo = userInfo;
    }

    public String getBundleServer() {
        return "";
    }

    public String getManifestName() {
        return "manifest";
    }

    /** Added to the manifest file name for app variants; none by default. */
    protected String getAppTypeManifestSuffix() {
        return "";
    }

    /** Added to the manifest file name (not the meta manifest); none by default. */
    protected String getManifestSuffix() {
        return "";
    }

    public String getManifestUrl() {
        return getBundleServer() + "rn_static/android/manifest.5" + getAppTypeManifestSuffix() + getManifestSuffix() + ".json";
    }

    public String getMetaManifestUrl() {
        return getBundleServer() + "rn_static/android/meta-manifest.5" + getAppTypeManifestSuffix() + ".json";
    }

    @Override
    public boolean useRemoteBundle() {
        return true;
    }

    public String getMainFileName() {
        return "index";
    }

    @Override
    public Set<String> getFolderNamesInUse() {
        return Collections.emptySet();
    }

    @Override
    public String getReactPath() {
        return "";
    }

    @Override
    public boolean isSplitBundle() {
        return false;
    }
}
