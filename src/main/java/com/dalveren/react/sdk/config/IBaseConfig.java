package com.dalveren.react.sdk.config;

/**
 * 通用（功能级）配置，参考 {@link DefaultBaseConfig}
 */
public interface IBaseConfig {

    /**
     * 是否开启 hermes 引擎，默认开启
     *
     * @return true: 启用
     */
    boolean isEnableHermes();

    /**
     * 是否启用回退到内置包，默认不回退
     *
     * @return 是否启用回退到内置包的功能
     */
    default boolean isEnableRollbackToBuiltinBundles() {
        // The fallback ignores the config it is given and always returns false.
        return BaseConfigDefaults.isEnableRollbackToBuiltinBundles(this);
    }

}
