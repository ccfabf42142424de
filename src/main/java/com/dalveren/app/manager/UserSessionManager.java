package com.dalveren.app.manager;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.util.FabricClient;

/**
 * Opens the user's session in the crash and error reporter, so that what it reports from now on
 * names this user: setup() when the user changes, execute() at start once the trackers are set up.
 */
public class UserSessionManager {

    private final UserInfo userInfo;

    public UserSessionManager(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setup() {
        FabricClient.getInstance().setUser(userInfo);
    }

    public void execute() {
        setup();
    }
}
