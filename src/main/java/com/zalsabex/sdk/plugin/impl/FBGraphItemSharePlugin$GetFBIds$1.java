/*
 * A map of string keys to string values that also keeps a GetFBIds task and a ShareItem; its
 * constructor first fetches the current login session's Facebook session.
 */
package com.zalsabex.sdk.plugin.impl;

import com.zalsabex.sdk.GGLoginSession;

import java.util.HashMap;

public class FBGraphItemSharePlugin$GetFBIds$1 extends HashMap<String, String> {
    public GetFBIds this$1;
    public ShareItem val$item;

    public FBGraphItemSharePlugin$GetFBIds$1(GetFBIds task, ShareItem item) {
        GGLoginSession.getCurrentSession().getFacebookSession();
        throw null;
    }
}
