/*
 * Downloads the requested image through ShareHelper into the shared download folder and sends it
 * as a JPEG stream only to the Facebook app. A launch failure becomes an unknown error. A download
 * failure also gives an unknown error, after a toast. Null data or a missing image gives an
 * invalid-data result.
 */
package com.dalveren.app.react.modules.ui.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalveren.app.manager.ToastManager;
import com.dalveren.react.ReactStringResourceIds;
import com.dalveren.sharing.ShareHelper;
import com.dalveren.sharing.common.CommonAppShareData;
import com.dalveren.sharing.model.DownloadFileResult;
import com.dalveren.sharing.model.ShareResult;

public class MitraFacebookShare extends MitraCommonShare {
    private static final String PACKAGE_NAME = "com.facebook.katana";

    @Override
    public ShareResult shareValidData(Activity activity, CommonAppShareData invalidCheckedShareData) {
        if (invalidCheckedShareData != null && invalidCheckedShareData.getImage() != null) {
            // Any result other than DownloadFileResult.Success counts as a failed download.
            DownloadFileResult downloadFileResult = ShareHelper.INSTANCE.downloadImage(activity, invalidCheckedShareData.getImage(), fileDownloadConfig);
            if (downloadFileResult instanceof DownloadFileResult.Success) { // NOSONAR
                String filePath = ((DownloadFileResult.Success) downloadFileResult).getFilePath();
                // Turns the saved file path into a content URI under the shared FileProvider
                // authority so the other app can read the file.
                Uri fileUri = ShareHelper.INSTANCE.getFileUri(
                        activity, fileDownloadConfig.getFileProviderAuthority(), filePath
                );

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("image/jpg");
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Pinning the package delivers the intent only to that app. If no activity there
                // can handle it, startActivity throws and the catch below reports an error.
                shareIntent.setPackage(PACKAGE_NAME);
                try {
                    activity.startActivity(shareIntent);
                    return ShareResult.Companion.createSuccess();
                } catch (Exception e) {
                    return ShareResult.Companion.createUnknownError("share facebook error!!!");
                }
            } else {
                // The toast is shown only when the download fails, not when the launch fails.
                ToastManager.getInstance().showResource(ReactStringResourceIds.fourthStringId);
                return ShareResult.Companion.createUnknownError("Unknown error.");
            }
        } else {
            return ShareResult.Companion.createInvalidData("save image data is null!!!");
        }
    }
}
