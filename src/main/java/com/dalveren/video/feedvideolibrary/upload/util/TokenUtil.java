package com.dalveren.video.feedvideolibrary.upload.util;

import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sdk.modules.SdkModules;
import com.dalveren.sz.picuploadsdk.utils.TokenCipher;

/**
 * Upload tokens come encrypted; they are decrypted with the signing user's id as the salt, the same
 * way for signatures fetched here and for signatures handed in by the bridge.
 */
public class TokenUtil {

    public static String decodeToken(String token, String salt) {
        return TokenCipher.decrypt(token, salt);
    }

    /** The salt for tokens of this upload biz: the current user's id, "" when no one is logged in. */
    public static String getVideoSign(int bizId) {
        SdkModules modules = SdkRegistry.getModules();
        if (modules == null || modules.getUserInfoModule() == null
                || modules.getUserInfoModule().getUserSession() == null) {
            return "";
        }
        return String.valueOf(modules.getUserInfoModule().getUserSession().getUserId());
    }

    public static String signToken(String token, String sign) {
        return decodeToken(token, sign);
    }
}
