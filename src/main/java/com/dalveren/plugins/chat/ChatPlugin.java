package com.dalveren.plugins.chat;

import android.content.Context;

import com.dalveren.util.AppContextHolder;

/**
 * Entry point of the chat plugin views: the application context they load images with.
 */
public final class ChatPlugin {

    private ChatPlugin() {
    }

    public static Context getBaseContext() {
        return AppContextHolder.getContext();
    }
}
