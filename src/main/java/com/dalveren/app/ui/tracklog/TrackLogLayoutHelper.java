/*
 * bindLayout passes the layout to the final addToLayout step; the constructor takes a login store
 * but keeps no reference to it.
 */
package com.dalveren.app.ui.tracklog;

import android.widget.FrameLayout;

import com.dalveren.app.data.store.LoginStore;

public class TrackLogLayoutHelper {

    public TrackLogLayoutHelper(LoginStore loginStore) {
    }

    public void bindLayout(FrameLayout layout) {
        addToLayout(layout);
    }

    public final void addToLayout(FrameLayout layout) {
    }
}
