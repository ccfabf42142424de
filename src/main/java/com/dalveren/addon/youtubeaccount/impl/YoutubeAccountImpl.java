/*
 * The addon is built by creating a YoutubeAccountDelegate from the given Context and handler and
 * passing it to the YoutubeAccountAddon constructor.
 */
package com.dalveren.addon.youtubeaccount.impl;

import android.content.Context;

import com.dalveren.addon.socialaccount.SocialAccountHandler;
import com.dalveren.addon.youtubeaccount.YoutubeAccountAddon;

public final class YoutubeAccountImpl extends YoutubeAccountAddon {

    public YoutubeAccountImpl(Context context, SocialAccountHandler socialAccount) {
        super(new YoutubeAccountDelegate(context, socialAccount));
    }
}
