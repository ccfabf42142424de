package com.dalveren.sz.picuploadsdk.upload;

import com.dalveren.app.util.ServerConfig;
import com.dalveren.shopeexlog.config.ShopeeLogger;

public class UploadUrls {

    public static String getBaseUrl() {
        // The paths below are appended with no leading slash, so they rely on this ending with
        // one. The image API is on the configured server, as every other address is.
        String baseurl = ServerConfig.BASE_URL;
        ShopeeLogger.log("UploadApi", "baseUrl3: " + baseurl);
        return baseurl;
    }

    // 以下是UploadApi
    public static String getUploadNotifyUrl() {
        String url = getBaseUrl() + "uploadapi/api/v1/image/notify";
        ShopeeLogger.log("UploadApi", "getUploadNotifySdkUrl: " + url);
        return url;
    }

    public static String getUploadPreuploadUrl() {
        String url = getBaseUrl() + "uploadapi/api/v1/image/preupload";
        ShopeeLogger.log("UploadApi", "getUploadPreuploadUrl: " + url);
        return url;
    }

    public static String getSmallFileUploadUrl(String userid , String fileId, String domain){
        // The domain is joined with a slash, so it should carry no trailing slash: domain "d",
        // user "u", file "f" gives "d/api/v3/u/f".
        String url = domain + "/api/v3/" + userid + "/" + fileId;
        ShopeeLogger.log("UploadApi", "getSmallFileUploadUrl: " + url);
        return url;
    }

    public static String getUploadSPreUploadIdUrl(String userid , String fileId, String domain){
        String url = domain + "/api/v3/prepare/" + userid + "/" + fileId;
        ShopeeLogger.log("UploadApi", "getUploadSPreUploadIdUrl: " + url);
        return url;
    }

}
