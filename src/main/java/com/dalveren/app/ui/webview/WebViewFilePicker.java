/*
 * Bridges a WebView file chooser request either to a photo/video picker screen or to a generic
 * file picker, and returns the chosen URI through the ValueCallback the request stored. pickSingle
 * and pickMultiple classify the accept types as image (0), video (1) or mixed image and video (2).
 * Any other type goes to the file picker; below API 33, with a PermissionManager injected, storage
 * permission is requested first. Results arrive via onFilePicked, onFilesPicked or onError; each
 * delivers one value and clears the callback so it is answered once. The permission manager is
 * injected in the constructor when the activity supplies a WebPageComponent.
 */
package com.dalveren.app.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;

import androidx.annotation.Nullable;

import com.ixtefen.android.appkit.tools.ResourceHelper;
import com.dalveren.addon.filepicker.proto.FilePickerCallback;
import com.dalveren.addon.permissions.proto.PopupTapAction;
import com.dalveren.addon.permissions.proto.PermissionRequest;
import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.addon.filepicker.FilePicker;
import com.dalveren.addon.filepicker.proto.FileData;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.dagger.WebPageComponent;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.app.StringRes;
import com.dalveren.app.DrawableRes;
import com.dalveren.app.ui.photo.PhotoProxyActivity_;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.log.LogUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.text.StringsKt;

public class WebViewFilePicker implements FilePickerCallback {

    /**
     * Taken from the application component when the object is built, apart from the injection
     * below.
     */
    public final FilePicker filePickerAddon =
        ShopeeApplication.get().getComponent().filePickerAddon().getManager();
    public final Activity activity;
    public ValueCallback<Uri> uriCallback;
    public ValueCallback<Uri[]> uriArrayCallback;

    /**
     * Null unless the activity's component injected it; when null, the permission step is skipped.
     */
    @Inject
    public PermissionManager permissionsAddon;

    public WebViewFilePicker(Activity activity) {
        this.activity = activity;
        if (activity instanceof ComponentProvider) {
            Object component = ((ComponentProvider) activity).getComponent();
            if (component instanceof WebPageComponent) ((WebPageComponent) component).injectWebView(this);
        }
    }

    public void pickSingle(ValueCallback<Uri> s, String acceptType) {
        this.uriCallback = s;
        String trimmedAcceptType = StringsKt.trimStart(acceptType, new char[]{});
        int mediaType = resolveMediaType(trimmedAcceptType);
        if (mediaType != -1) {
            PhotoProxyActivity_.intent(activity)
                    .fromWebView(true)
                    .mediaType(mediaType)
                    .startForResult(8772);
        } else if (permissionsAddon != null && Build.VERSION.SDK_INT < 33) {
            permissionsAddon.requestPermissions(
                    activity,
                    new PermissionRequest(Collections.singletonList("storage")),
                    (granted, rationale, option) -> onSinglePermissionResult(acceptType, granted, rationale, option)
            );
        } else {
            launchFilePicker(Collections.singletonList(acceptType));
        }
    }

    public void pickMultiple(ValueCallback<Uri[]> s, String[] acceptTypeArray, boolean multiSelection) {
        uriArrayCallback = s;
        String[] realAcceptTypeArray = normalizeAcceptTypes(acceptTypeArray);
        int mediaType = resolveAcceptType(realAcceptTypeArray);
        if (mediaType != -1) {
            PhotoProxyActivity_.intent(activity)
                    .fromWebView(true)
                    .multiSelect(multiSelection)
                    .mediaType(mediaType)
                    .startForResult(8772);
        } else {
            List<String> acceptTypes;
            // A null type array becomes an empty list for the file picker.
            if (realAcceptTypeArray == null) {
                acceptTypes = Collections.emptyList();
            } else {
                acceptTypes = Arrays.asList(realAcceptTypeArray);
            }
            if (permissionsAddon != null && Build.VERSION.SDK_INT < 33) {
                permissionsAddon.requestPermissions(
                        activity,
                        new PermissionRequest(Collections.singletonList("storage")),
                        (granted, rationale, option) -> onMultiPermissionResult(acceptTypes, granted, rationale, option)
                );
            } else {
                launchFilePicker(acceptTypes);
            }
        }
    }

    /**
     * Launches the picker whatever the grant result.
     */
    private void onSinglePermissionResult(String acceptType, List<Boolean> granted, List<Integer> rationale, PopupTapAction option) {
        launchFilePicker(Collections.singletonList(acceptType));
    }

    private void onMultiPermissionResult(List<String> acceptTypes, List<Boolean> granted, List<Integer> rationale, PopupTapAction option) {
        launchFilePicker(acceptTypes);
    }

    // A single comma-separated accept string is split into trimmed types.
    public final String[] normalizeAcceptTypes(String[] strings) {
        try {
            if ((strings != null) && (strings.length == 1)) {
                String typeString = strings[0];
                String[] ret = typeString.split(",");

                int len = ret.length;
                for (int i = 0; i < len; ++i) {
                    if (ret[i] != null) {
                        ret[i] = ret[i].trim();
                    }
                }
                return ret;
            }
        } catch (Exception e) {
            LogUtil.logException("WebViewFilePicker", e);
        }
        return strings;
    }

    public final int resolveMediaType(@Nullable String type) {
        if (TextUtils.isEmpty(type)) {
            return -1;
        }
        if (!type.contains("/")) {
            MimeTypeMap singleton = MimeTypeMap.getSingleton();
            type = singleton.getMimeTypeFromExtension(
                StringsKt.trimStart(type, new char[]{})
            );
        }
        if (type == null) {
            return -1;
        }
        if (type.contains("image")) {
            return 0;
        }
        if (type.contains("video")) {
            return 1;
        }
        return -1;
    }


    public final int resolveAcceptType(@Nullable String[] acceptTypes) {
        if (acceptTypes == null || acceptTypes.length == 0) {
            return -1;
        }
        int imageCount = 0;
        int videoCount = 0;
        int length = acceptTypes.length;
        for (String string : acceptTypes) {
            string = StringsKt.trimStart(string, new char[]{});
            int mediaType = resolveMediaType(string);
            switch (mediaType) {
                case 0:
                    imageCount += 1;
                    break;
                case 1:
                    videoCount += 1;
                    break;
                default:
                    return -1;
            }
        }
        if (imageCount == length)
            return 0;
        else if (videoCount == length)
            return 1;
        else
            return 2;
    }

    /**
     * Only the first path is used; it is broadcast to the media scanner and then sent to whichever
     * callback is waiting. A non-OK result or an empty list answers both callbacks with null.
     */
    public void onFilePicked(int resultCode, List<String> paths) {
        if (resultCode == Activity.RESULT_OK && paths.size() > 0) {
            Uri thumbUri = Uri.parse(paths.get(0));
            activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", thumbUri));
            if (uriCallback != null) {
                uriCallback.onReceiveValue(thumbUri);
                uriCallback = null;
            }
            if (uriArrayCallback != null) {
                uriArrayCallback.onReceiveValue(new Uri[]{thumbUri});
                uriArrayCallback = null;
            }
        } else {
            if (uriArrayCallback != null) {
                uriArrayCallback.onReceiveValue(null);
                uriArrayCallback = null;
            }
            if (uriCallback != null) {
                uriCallback.onReceiveValue(null);
                uriCallback = null;
            }
        }
    }

    /**
     * Only the first picked file's URI is passed on, to whichever callback is waiting.
     */
    @Override
    public void onFilesPicked(List<FileData> paths) {
        if (uriCallback != null) {
            uriCallback.onReceiveValue(Uri.parse(paths.get(0).getUri()));
            uriCallback = null;
        }
        if (uriArrayCallback != null) {
            uriArrayCallback.onReceiveValue(new Uri[]{Uri.parse(paths.get(0).getUri())});
            uriArrayCallback = null;
        }
    }

    /**
     * Launch file picker
     */
    public final void launchFilePicker(List<String> types) {
        // This object receives the results through its FilePickerCallback methods.
        filePickerAddon.pickFiles(activity, types, false, this);
    }

    /**
     * Answers any waiting callback with null; for error code 2 it also shows the permission-failed
     * toast.
     */
    @Override
    public void onError(int error, String message) {
        if (uriArrayCallback != null) {
            uriArrayCallback.onReceiveValue(null);
            uriArrayCallback = null;
        }
        if (uriCallback != null) {
            uriCallback.onReceiveValue(null);
            uriCallback = null;
        }
        switch (error) {
            case 2: {
                ToastManager.getInstance().showTypedAsync(ResourceHelper.getString(StringRes.permission_request_failed), DrawableRes.toast_error_icon);
                break;
            }
        }
    }
}
