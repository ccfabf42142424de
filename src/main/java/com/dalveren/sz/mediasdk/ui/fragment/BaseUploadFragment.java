/*
 * Base of the media SDK's page fragments. It tells a subclass when its page is first shown
 * (onPrepare, once, on the first resume), lets the host ask it to refresh (onPageRefresh) and to
 * drop heavy resources such as players (doReleaseResource, which reports whether anything was
 * released; nothing by default).
 */
package com.dalveren.sz.mediasdk.ui.fragment;

import androidx.fragment.app.Fragment;

public class BaseUploadFragment extends Fragment {

    private boolean prepared;

    @Override
    public void onResume() {
        super.onResume();
        if (!prepared) {
            prepared = true;
            onPrepare();
        }
    }

    public void onPrepare() {
    }

    public void onPageRefresh() {
    }

    public boolean doReleaseResource(boolean force) {
        return false;
    }
}
