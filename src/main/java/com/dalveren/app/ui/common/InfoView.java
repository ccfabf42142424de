package com.dalveren.app.ui.common;

import com.dalveren.app.data.store.LoginStore;

/**
 * The page container helper that a BaseActionActivity gets as its info view.
 */
public class InfoView extends PageContainerHelper {

    public InfoView(LoginStore loginStore) {
        super(loginStore);
    }
}
