package com.dalveren.app.helper;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.setting.ImageConfig;
import com.dalveren.app.util.ImageUtils;
import com.dalveren.app.web.protocol.ShareMessage;
import com.dalveren.log.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Prepares the image of a shared item for a share channel. Runs on a worker thread
 * (ProcessSharingImageInteractor).
 */
public final class SharingHelper {

    private static final String TAG = "SharingHelper";
    private static final int JPEG_QUALITY = 90;

    private SharingHelper() {
    }

    /**
     * Fetches the item's avatar (an image id or a full url) and saves it as a JPEG at sharePath,
     * scaled so that its longer side is at most imageSize pixels when imageSize is above 0.
     * Nothing is written when there is no avatar or the fetch fails.
     */
    public static void processSharingImage(String sharePath, ShareMessage shareMessage,
                                           ImageConfig imageConfig, int imageSize, String source) {
        String avatar = shareMessage == null ? null : shareMessage.getAvatar();
        if (TextUtils.isEmpty(sharePath) || TextUtils.isEmpty(avatar)) {
            return;
        }
        String url = avatar.startsWith("http://") || avatar.startsWith("https://")
                ? avatar : ImageUtils.originalUrl(avatar);
        try {
            Bitmap bitmap = Picasso.with(ShopeeApplication.get()).load(url).get();
            if (bitmap == null) {
                return;
            }
            int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (imageSize > 0 && longer > imageSize) {
                float scale = (float) imageSize / longer;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
            }
            File file = new File(sharePath);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            }
        } catch (IOException | RuntimeException e) {
            LogUtil.logException(TAG, e);
        }
    }
}
