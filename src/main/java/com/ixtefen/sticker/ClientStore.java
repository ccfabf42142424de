package com.ixtefen.sticker;

import android.app.Application;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * The app's sticker manager: its store downloads with the app's shared OkHttp client and caches in
 * the app's files directory.
 */
public class ClientStore extends StickerManager {

    public ClientStore(Application application, OkHttpClient okHttpClient) {
        super(new StickerStore(okHttpClient, new File(application.getFilesDir(), "sticker_packs.json")));
    }
}
