/*
 * Supplies an Activity on demand to whoever holds an implementation.
 */
package com.dalveren.sz.livechatcontainer;

import android.app.Activity;

/**
 * ActivityProvider
 */
public interface ActivityProvider {
    Activity getActivity();
}
