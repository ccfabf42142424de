package com.dalveren.app.manager;

import com.dalveren.app.data.store.ServerConfigStore;
import com.dalveren.app.util.AppUtil;

/**
 * Hands out the server settings kept in the ServerConfigStore.
 */
public class ServerConfigManager {

    private final ServerConfigStore store;
    private final AppUtil appUtil;

    public ServerConfigManager(ServerConfigStore store, AppUtil appUtil) {
        this.store = store;
        this.appUtil = appUtil;
    }

    /** The business id uploads are filed under when the caller names none. */
    public String getDefaultBizId() {
        return store.getDefaultBizId();
    }
}
