package com.ixtefen.sticker;

import com.dalveren.core.net.ApiUrls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The sticker pack list, kept as the server's JSON in a cache file. refresh() downloads it again in
 * the background; a failed download keeps the previous file.
 */
public class StickerStore {

    private static final String PACK_LIST_PATH = "api/v4/sticker/get_pack_list";

    private final OkHttpClient client;
    private final File cacheFile;

    public StickerStore(OkHttpClient client, File cacheFile) {
        this.client = client;
        this.cacheFile = cacheFile;
    }

    public void refresh() {
        Request request = new Request.Builder().url(ApiUrls.getSecureHost() + PACK_LIST_PATH).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        return;
                    }
                    File tmp = new File(cacheFile.getPath() + ".tmp");
                    try (FileOutputStream out = new FileOutputStream(tmp)) {
                        out.write(response.body().bytes());
                    }
                    tmp.renameTo(cacheFile);
                } finally {
                    response.close();
                }
            }
        });
    }
}
