/*
 * Downloads the requested image, saves it to a file named after the MD5 of its URL, and opens a
 * chooser for a mailto intent that carries the image as a content URI. Every outcome comes back as
 * a ShareResult, and this handler shows no toast.
 */
package com.dalveren.app.react.modules.ui.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.dalveren.app.manager.ImageProcessor;
import com.dalveren.networklib.utils.Md5Util;
import com.dalveren.sharing.ShareHelper;
import com.dalveren.sharing.common.CommonAppShareData;
import com.dalveren.sharing.model.ShareResult;
import com.squareup.picasso.Picasso;

import java.io.File;

public class MitraEmailShare extends MitraCommonShare {
    @Override
    public ShareResult shareValidData(Activity activity, CommonAppShareData invalidCheckedShareData) {
        if (invalidCheckedShareData != null && invalidCheckedShareData.getImage() != null) {
            try {
                String url = invalidCheckedShareData.getImage().getImageUrl();
                if (url == null) {
                    return ShareResult.Companion.createInvalidData("save image data is null!!!");
                }

                // Picasso's get() loads the bitmap synchronously and blocks the calling thread. If
                // the load fails it throws, and the outer catch handles it.
                Bitmap bitmap = Picasso.with(activity).load(url).get();
                // Hashing the URL gives a stable file name, so sharing the same URL again writes
                // to the same path.
                final String fileMd5 = Md5Util.md5(url);
                String filepath = ShareHelper.INSTANCE.buildImageFilePath(fileMd5, fileDownloadConfig);
                ShareHelper.INSTANCE.saveBitmap(bitmap, filepath);
                File file = new File(filepath);
                Uri contentUri = ImageProcessor.getInstance().toUri(file);
                Uri uri = Uri.parse("mailto:");
                Intent i = new Intent(Intent.ACTION_SENDTO, uri);
                i.putExtra(Intent.EXTRA_STREAM, contentUri);
                // The clip data repeats the content URI so that the read and write grant flags
                // below apply to it for the receiving app.
                i.setClipData(ClipData.newRawUri("", contentUri));
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                try {
                    activity.startActivity(Intent.createChooser(i, null));
                    return ShareResult.Companion.createSuccess();
                } catch (Exception e) {
                    return ShareResult.Companion.createUnknownError("share email error!!!");
                }
            } catch (Exception e) {
                return ShareResult.Companion.createUnknownError("Unknown error.");
            }
        } else {
            return ShareResult.Companion.createInvalidData("save image data is null!!!");
        }
    }
}
