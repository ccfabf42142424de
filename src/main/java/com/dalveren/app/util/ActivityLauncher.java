package com.dalveren.app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.WindowManager;

import com.google.gson.JsonObject;
import com.dalveren.app.web.WebRegister;
import com.dalveren.log.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;

/**
 * Starting activities, and the URL, query and text helpers used around it.
 */
public final class ActivityLauncher {

    private static final String TAG = "ActivityLauncher";

    private ActivityLauncher() {
    }

    /** Starts the intent for a result; secure pages may not be captured in screenshots. */
    public static void launchForResult(Activity activity, Intent intent, int requestCode, boolean secure) {
        if (secure) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            LogUtil.logException(TAG, e);
        }
    }

    public static boolean isBrowserAvailable(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        return intent.resolveActivity(activity.getPackageManager()) != null;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static Locale getLocale(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return configuration.getLocales().isEmpty() ? null : configuration.getLocales().get(0);
        }
        return configuration.locale;
    }

    /** UTF-8 URL decoding; the text as given when it can't be decoded. */
    public static String decodeUrl(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    public static String urlEncode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    public static String encodeUrl(String text) {
        return urlEncode(text);
    }

    /** The part after the first '?', or the whole text when it has none. */
    public static String extractQuery(String url) {
        if (url == null) {
            return "";
        }
        int index = url.indexOf('?');
        return index < 0 ? url : url.substring(index + 1);
    }

    /** Puts the "k=v" pairs of a query into params, values URL-decoded. */
    public static void parseQuery(String query, Map<String, String> params) {
        if (TextUtils.isEmpty(query)) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int index = pair.indexOf('=');
            String key = index < 0 ? pair : pair.substring(0, index);
            String value = index < 0 ? "" : pair.substring(index + 1);
            params.put(decodeUrl(key), decodeUrl(value));
        }
    }

    /** Like parseQuery, for a link that may still carry its path before '?'. */
    public static void parseQueryParams(String url, Map<String, String> params) {
        if (url == null) {
            return;
        }
        parseQuery(url.indexOf('?') < 0 ? url : extractQuery(url), params);
    }

    /** The props map as JSON text, for React pages. */
    public static String toPropsString(Map props) {
        return WebRegister.GSON.toJson(props);
    }

    /** Text that may carry simple HTML markup, as styled text. */
    public static CharSequence formatText(String text) {
        if (text == null) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(text);
    }

    /** SHA-256 (hex) of the JSON text of the fields. */
    public static String generateSignature(JsonObject fields) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(fields.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value for a Luna request: the request's signature. */
    public static String getLValue(JsonObject request) {
        return generateSignature(request);
    }
}
