/*
 * Contract for hot-update settings. Implementers must supply the enable flag, the manifest URL and
 * the extra update parameters. Every other method has a default that passes this to a static
 * method in HotUpdateConfigDefaults, so changing a default there affects each implementer that
 * does not override it. The two nested annotations restrict the MD5 check mode and the runtime
 * environment to the listed constants.
 */
package com.dalveren.react.sdk.config;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;

public interface HotUpdateConfig {

    /**
     * 是否开启热更新模块
     *
     * @return true: 开启
     */
    boolean isEnableHotUpdate();

    /**
     * 获取 Manifest 接口地址
     *
     * @return 服务器地址（URL）
     */
    String getManifestUrl();

    // 默认实现见 HotUpdateConfigDefaults
    @RuntimeEnv
    default String getRuntimeEnv() {
        // The default returns null, so callers must handle a missing environment rather than
        // assume one of the RuntimeEnv values.
        return HotUpdateConfigDefaults.getRuntimeEnv(this);
    }

    // 默认实现见 HotUpdateConfigDefaults
    default boolean openHotfix() {
        return HotUpdateConfigDefaults.openHotfix(this);
    }

    // 默认实现见 HotUpdateConfigDefaults
    default boolean openSilentUpdate() {
        return HotUpdateConfigDefaults.openSilentUpdate(this);
    }

    // 默认实现见 HotUpdateConfigDefaults
    default List<String> disableSilentUpdateBundles() {
        return HotUpdateConfigDefaults.disableSilentUpdateBundles(this);
    }

    // 默认实现见 HotUpdateConfigDefaults
    @CheckMD5Config
    default int getCheckMD5Config() {
        // The default is CHECK_JS_FILE, which checks each JS file but not the zip.
        return HotUpdateConfigDefaults.getCheckMD5Config(this);
    }

    HashMap<String, Object> getUpdateExtraParams();

    /**
     * IntDef is checked only by lint, so an int outside these four values still compiles and
     * reaches callers; the values run from -1 for no check to 2 for both checks.
     */
    @IntDef({CheckMD5Config.CHECK_NONE, CheckMD5Config.CHECK_ZIP,
            CheckMD5Config.CHECK_JS_FILE, CheckMD5Config.CHECK_ALL})
    @interface CheckMD5Config {
        /**
         * 不检验 md5
         */
        int CHECK_NONE = -1;
        /**
         * 只检验 zip 包 md5
         */
        int CHECK_ZIP = 0;
        /**
         * 检验下载的 js zip 文件夹中的每个 js md5
         */
        int CHECK_JS_FILE = 1;
        /**
         * zip 和 js 的 md5 都检验
         */
        int CHECK_ALL = 2;
    }

    /**
     * With SOURCE retention the annotation is gone at runtime; the environments are plain strings,
     * and any string can still be passed at runtime.
     */
    @StringDef({RuntimeEnv.ENV_DR, RuntimeEnv.ENV_LIVE, RuntimeEnv.ENV_STAGING, RuntimeEnv.ENV_TEST, RuntimeEnv.ENV_UAT})
    @Retention(RetentionPolicy.SOURCE)
    @interface RuntimeEnv {
        String ENV_DR = "dr";
        String ENV_LIVE = "live";
        String ENV_STAGING = "staging";
        String ENV_TEST = "test";
        String ENV_UAT = "uat";
    }

}
