/*
 * Turns a JSON share request into a CommonAppShareData object with Gson and passes it to a
 * subclass's shareValidData. A parse failure becomes an invalid-data result carrying the exception
 * message. The Gson instance and the file download settings are static, so every subclass shares
 * them.
 */
package com.dalveren.app.react.modules.ui.share;

import android.app.Activity;

import com.google.gson.Gson;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.sharing.FileDownloadConfig;
import com.dalveren.sharing.common.CommonAppShareData;
import com.dalveren.sharing.model.ShareResult;

import java.io.File;

public abstract class MitraCommonShare {
    public final static Gson mGson = new Gson();
    /**
     * Built once when the class loads. Images go under an "rn_snapshot" folder in the app cache,
     * and content URIs use the FileProvider authority formed from the package name plus
     * ".fileprovider".
     */
    public final static FileDownloadConfig fileDownloadConfig = new FileDownloadConfig(
            ShopeeApplication.get().getCacheDir().getAbsolutePath() + File.separator + "rn_snapshot",
            ShopeeApplication.get().getPackageName() + ".fileprovider");

    public ShareResult shareJsonString(Activity activity, String shareJsonString) {
        CommonAppShareData appShareData;
        try {
            appShareData = mGson.fromJson(shareJsonString, CommonAppShareData.class);
        } catch (Exception e) {
            return ShareResult.Companion.createInvalidData(e.getMessage());
        }
        return shareValidData(activity, appShareData);
    }

    public abstract ShareResult shareValidData(Activity activity, CommonAppShareData invalidCheckedShareData);
}
