/*
 * ARouter provider contract with one method that takes a user id, a non-null token and a callback
 * whose interface declares no methods.
 */
package com.dalveren.core.services;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMockLoginService extends IProvider {
    void mockLogin(long userId, @NonNull String token, @NonNull MockLoginCallback callback);

    interface MockLoginCallback {
    }
}
