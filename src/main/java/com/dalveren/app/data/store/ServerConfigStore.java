package com.dalveren.app.data.store;

import android.content.SharedPreferences;

import com.dalveren.app.manager.file.FileManager;
import com.dalveren.app.util.TimeUtil;

/**
 * The server-side settings the app keeps between runs: the business id that file uploads are
 * filed under.
 */
public class ServerConfigStore extends PrefStore {

    private static final String KEY_DEFAULT_BIZ_ID = "default_biz_id";
    static final String DEFAULT_BIZ_ID = "default";

    private final TimeUtil timeUtil;
    private final FileManager fileManager;
    private final LoginStore loginStore;

    public ServerConfigStore(SharedPreferences pref, TimeUtil timeUtil, FileManager fileManager, LoginStore loginStore) {
        super(pref);
        this.timeUtil = timeUtil;
        this.fileManager = fileManager;
        this.loginStore = loginStore;
    }

    public String getDefaultBizId() {
        return mPref.getString(KEY_DEFAULT_BIZ_ID, DEFAULT_BIZ_ID);
    }

    public void setDefaultBizId(String bizId) {
        mPref.edit().putString(KEY_DEFAULT_BIZ_ID, bizId).apply();
    }
}
