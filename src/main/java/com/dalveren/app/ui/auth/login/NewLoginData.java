package com.dalveren.app.ui.auth.login;

import com.ixtefen.android.appkit.eventbus.EventData;

/**
 * The "NEW_LOGIN" event: a different account than before has logged in. Carries the id of the
 * login request that did it.
 */
public class NewLoginData extends EventData {

    public final String requestId;

    public NewLoginData(String requestId) {
        super(requestId);
        this.requestId = requestId;
    }
}
