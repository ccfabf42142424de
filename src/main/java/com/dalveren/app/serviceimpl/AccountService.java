/*
 * ARouter-registered IAccount implementation that reads the logged-in user from the application
 * component: getAccountId returns that user's getTocNonce value and getToken returns its token,
 * while init does nothing.
 */
package com.dalveren.app.serviceimpl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.core.services.IAccount;

@Route(path = "/account/impl")
public class AccountService implements IAccount {

    @Override
    public void init(Context context) {

    }

    @Override
    public String getAccountId() {
        return ShopeeApplication.get().getComponent().loggedInUser().getTocNonce();
    }

    @Override
    public String getToken() {
        return ShopeeApplication.get().getComponent().loggedInUser().getToken();
    }
}
