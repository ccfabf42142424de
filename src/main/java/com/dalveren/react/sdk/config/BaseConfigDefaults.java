/*
 * Static default behind IBaseConfig's rollback method; rollback to built-in bundles is off.
 */
package com.dalveren.react.sdk.config;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class BaseConfigDefaults {

    public static boolean isEnableRollbackToBuiltinBundles(IBaseConfig config) {
        return false;
    }

}
