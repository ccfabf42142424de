/*
 * Holds the SocialAccountHandler passed in, a one-entry list of OAuth scope strings, and a
 * GoogleApiTokenClient built from the Context. The constructor assigns the client and then
 * attaches an empty TokenCallback, so the callback is set before the constructor returns.
 */
package com.dalveren.addon.youtubeaccount.impl;

import android.content.Context;

import java.util.List;

import com.dalveren.addon.socialaccount.SocialAccountHandler;
import com.dalveren.addon.youtubeaccount.YoutubeAccountService;
import com.dalveren.googleapitoken.GoogleApiTokenClient;

import kotlin.collections.CollectionsKt;

public final class YoutubeAccountDelegate implements YoutubeAccountService {

    public final SocialAccountHandler socialAccount;

    /**
     * Single read-only scope string, built with Kotlin's listOf.
     */
    public final List<String> scopes = CollectionsKt.listOf("https://www.googleapis.com/auth/youtube.readonly");

    public final GoogleApiTokenClient tokenClient;

    public YoutubeAccountDelegate(Context context, SocialAccountHandler socialAccount) {
        this.socialAccount = socialAccount;

        this.tokenClient = new GoogleApiTokenClient(context);
        tokenClient.setCallback(new GoogleApiTokenClient.TokenCallback() {
        });
    }
}
