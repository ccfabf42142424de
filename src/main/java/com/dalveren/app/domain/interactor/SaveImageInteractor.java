package com.dalveren.app.domain.interactor;

import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Pair;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.log.LogUtil;
import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an image from the web into the gallery (the Pictures folder) and posts
 * WEB_IMAGE_SAVE with (the caller's flag, whether it was saved).
 */
public class SaveImageInteractor extends AbstractInteractor {

    private static final String TAG = "SaveImageInteractor";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public String imageUrl;
    public String filename;
    public boolean flag;

    public SaveImageInteractor(EventBusWrapper threadPool) {
        super(threadPool);
    }

    public void saveImage(String imageUrl, String filename, boolean flag) {
        this.imageUrl = imageUrl;
        this.filename = filename;
        this.flag = flag;
        executeAsync();
    }

    public void execute(String imageUrl, String filename, Boolean flag) {
        saveImage(imageUrl, filename, flag != null && flag);
    }

    @Override
    public void doWork() {
        boolean saved = false;
        try {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (dir.exists() || dir.mkdirs()) {
                File file = new File(dir, filename);
                try (Response response = CLIENT.newCall(new Request.Builder().url(imageUrl).build()).execute()) {
                    ResponseBody body = response.body();
                    if (response.isSuccessful() && body != null) {
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                            }
                        }
                        MediaScannerConnection.scanFile(ShopeeApplication.get(), new String[]{file.getAbsolutePath()}, null, null);
                        saved = true;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
        EventBus.post("WEB_IMAGE_SAVE", new EventData(new Pair<>(flag, saved)), EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
