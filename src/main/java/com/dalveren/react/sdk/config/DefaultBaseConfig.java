/*
 * Ready-made IBaseConfig with Hermes enabled; rollback uses the interface default, which returns
 * false through BaseConfigDefaults.
 */
package com.dalveren.react.sdk.config;

public class DefaultBaseConfig implements IBaseConfig {

    /**
     * Each call returns a new instance.
     */
    public static DefaultBaseConfig getDefaultConfig() {
        return new DefaultBaseConfig();
    }

    @Override
    public boolean isEnableHermes() {
        return true;
    }

    @Override
    public boolean isEnableRollbackToBuiltinBundles() {
        return IBaseConfig.super.isEnableRollbackToBuiltinBundles();
    }

}
