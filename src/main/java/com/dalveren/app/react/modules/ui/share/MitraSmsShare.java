/*
 * Downloads the image, saves it under an MD5-of-URL file name and shows a toast, as the save-image
 * handler does, then opens SMS sharing through ShareHelper. A failure to launch SMS gives an
 * unknown error. Any earlier failure gives invalid data with the exception message.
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

public class MitraSmsShare extends MitraCommonShare {
    @Override
    public ShareResult shareValidData(Activity activity, CommonAppShareData invalidCheckedShareData) {
        if (invalidCheckedShareData != null && invalidCheckedShareData.getImage() != null) {
            try {
                String url = invalidCheckedShareData.getImage().getImageUrl();
                if (url == null) {
                    return ShareResult.Companion.createInvalidData("save image data is null!!!");
                }

                // This synchronous Picasso load blocks the calling thread and throws on failure.
                Bitmap bitmap = Picasso.with(activity).load(url).get();
                final String fileMd5 = Md5Util.md5(url);
                String filepath = ShareHelper.INSTANCE.buildImageFilePath(fileMd5, fileDownloadConfig);
                File file = new File(filepath);

                // The file is written before shareViaSms is called, so the image is already on
                // disk when SMS opens.
                ShareHelper.INSTANCE.saveBitmap(bitmap, filepath);
                ImageProcessor.getInstance().toUri(file);

                // The toast appears before the SMS launch, so it shows even if that launch then
                // fails.
                ToastManager.getInstance().showResource(ReactStringResourceIds.thirdStringId);
                try {
                    ShareHelper.INSTANCE.shareViaSms(activity, "");
                    return ShareResult.Companion.createSuccess();
                } catch (Exception e) {
                    return ShareResult.Companion.createUnknownError("share sms error!!!");
                }
            } catch (Exception e) {
                return ShareResult.Companion.createInvalidData(e.getMessage());
            }
        } else {
            return ShareResult.Companion.createInvalidData("save image data is null!!!");
        }
    }
}
