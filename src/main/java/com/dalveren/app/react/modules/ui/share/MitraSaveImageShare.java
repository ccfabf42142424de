/*
 * Downloads the requested image with Picasso and writes it to a file named after the MD5 of its
 * URL. It then shows a confirmation toast and returns success. Unlike the email and SMS handlers,
 * nothing is launched afterward.
 */
package com.dalveren.app.react.modules.ui.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dalveren.app.manager.ImageProcessor;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.networklib.utils.Md5Util;
import com.dalveren.react.ReactStringResourceIds;
import com.dalveren.sharing.ShareHelper;
import com.dalveren.sharing.common.CommonAppShareData;
import com.dalveren.sharing.model.ShareResult;
import com.squareup.picasso.Picasso;

import java.io.File;

public class MitraSaveImageShare extends MitraCommonShare {
    @Override
    public ShareResult shareValidData(Activity activity, CommonAppShareData invalidCheckedShareData) {
        if (invalidCheckedShareData != null && invalidCheckedShareData.getImage() != null) {
            try {
                String url = invalidCheckedShareData.getImage().getImageUrl();
                if (url == null) {
                    return ShareResult.Companion.createInvalidData("save image data is null!!!");
                }

                // This synchronous load blocks the calling thread. A failure here, like any other
                // exception in this block, becomes an invalid-data result carrying the exception
                // message.
                Bitmap bitmap = Picasso.with(activity).load(url).get();
                final String fileMd5 = Md5Util.md5(url);
                String filepath = ShareHelper.INSTANCE.buildImageFilePath(fileMd5, fileDownloadConfig);
                File file = new File(filepath);

                ShareHelper.INSTANCE.saveBitmap(bitmap, filepath);
                ImageProcessor.getInstance().toUri(file);

                // The toast appears only after the bitmap has been saved without throwing.
                ToastManager.getInstance().showResource(ReactStringResourceIds.firstStringId);
                return ShareResult.Companion.createSuccess();
            } catch (Exception e) {
                return ShareResult.Companion.createInvalidData(e.getMessage());
            }
        } else {
            return ShareResult.Companion.createInvalidData("save image data is null!!!");
        }
    }
}
