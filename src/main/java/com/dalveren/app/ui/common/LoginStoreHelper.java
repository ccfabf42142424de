package com.dalveren.app.ui.common;

import com.dalveren.app.data.store.LoginStore;

/**
 * The page container helper built on the login store, injected as a BaseActionActivity's info
 * view.
 */
public class LoginStoreHelper extends PageContainerHelper {

    public LoginStoreHelper(LoginStore loginStore) {
        super(loginStore);
    }
}
