package com.dalveren.app.ui.tracklog;

import com.dalveren.app.data.store.LoginStore;

/**
 * The track-log overlay helper as the home screens' component creates it.
 */
public class TrackLogHelper extends TrackLogLayoutHelper {

    public TrackLogHelper(LoginStore loginStore) {
        super(loginStore);
    }
}
