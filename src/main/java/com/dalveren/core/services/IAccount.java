/*
 * Service contract, resolvable as an ARouter provider, that exposes the current account's token
 * and identifier.
 */
package com.dalveren.core.services;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IAccount extends IProvider {
    String getToken();

    String getAccountId();
}
