/*
 * Maps a share type and source to one of five handler singletons and runs the chosen handler
 * asynchronously, delivering its ShareResult to a weakly held listener. Mitra requests to save,
 * email or SMS an image first go through a storage permission check, and the user is asked if that
 * check fails. All other requests call the handler directly.
 */
package com.dalveren.app.react.modules.ui.share;

import android.app.Activity;

import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.addon.permissions.proto.PermissionListRequest;
import com.dalveren.addon.permissions.proto.PermissionRequest;
import com.dalveren.app.application.PermissionHandlerProvider;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.network.task.TaskHandlers;
import com.dalveren.react.ReactStringResourceIds;
import com.dalveren.react.sdk.activity.AbsPluginActivity;
import com.dalveren.react.sdk.activity.ProxyActivity;
import com.dalveren.sharing.ShareListener;
import com.dalveren.sharing.model.ShareResult;

import java.lang.ref.WeakReference;
import java.util.Collections;

public class MitraSharing {
    private static final String FROM_MITRA = "mitra";

    /**
     * There is one shared instance per handler. The more-share handler also holds title and
     * listener state, so each new "more" request replaces the title and listener of the previous
     * one.
     */
    private static final MitraMoreShare mMitraMoreShare = new MitraMoreShare();
    private static final MitraSaveImageShare mMitraSaveImageShare = new MitraSaveImageShare();
    private static final MitraFacebookShare mMitraFacebookShare = new MitraFacebookShare();
    private static final MitraEmailShare mMitraEmailShare = new MitraEmailShare();
    private static final MitraSmsShare mMitraSmsShare = new MitraSmsShare();

    private void applySdPermissionIfNeed(final Activity activity, final MitraCommonShare share, final String data, final WeakReference<ShareListener> shareListenerWeakReference) {
        PermissionManager permissionHandler = getPermissionHandlerProvider(activity);
        // Without a permission manager the share cannot proceed, so the listener gets an unknown
        // error at once.
        if (permissionHandler == null) {
            if (shareListenerWeakReference.get() != null) {
                shareListenerWeakReference.get().onResult(ShareResult.Companion.createUnknownError("unknown"));
            }
            return;
        }

        permissionHandler.checkPermissions(activity,
                new PermissionListRequest(Collections.singletonList("storage")),
                (status, actions, action) -> {
                    // Permission counts as granted only when exactly one status comes back and it
                    // is true. A null or differently sized list counts as not granted and leads to
                    // an explicit request.
                    if (status != null && status.size() == 1 && status.get(0)) {
                        ShareResult shareResult = share.shareJsonString(activity, data); // NOSONAR
                        if (shareListenerWeakReference.get() != null) {
                            shareListenerWeakReference.get().onResult(shareResult);
                        }
                    } else {
                        permissionHandler.requestPermissions(activity,
                                new PermissionRequest(Collections.singletonList("storage")),
                                (status1, actions1, action1) -> {
                                    if (status1 != null && status1.size() == 1 && status1.get(0)) {
                                        ShareResult shareResult = share.shareJsonString(activity, data); // NOSONAR
                                        if (shareListenerWeakReference.get() != null) {
                                            shareListenerWeakReference.get().onResult(shareResult);
                                        }
                                    } else {
                                        // On denial only a toast is shown; the listener is never
                                        // called.
                                        ToastManager.getInstance().showResource(ReactStringResourceIds.secondStringId);
                                    }
                                }
                        );
                    }
                });
    }

    private void dispatchShare(String from, String type, final Activity activity, final MitraCommonShare share, final String data, final WeakReference shareListenerWeakReference) {
        // Only mitra requests for these three types check storage permission first. A "saveImage"
        // request from any other source skips the check.
        if (FROM_MITRA.equals(from) && ("saveImage".equals(type) || "email".equals(type) || "sms".equals(type))) {
            applySdPermissionIfNeed(activity, share, data, shareListenerWeakReference);
        } else {
            ShareResult shareResult = share.shareJsonString(activity, data); // NOSONAR
            // A null result means the handler reports later on its own, as the more-share handler
            // does on API 22 and above.
            if (shareResult == null) {
                return;
            }

            if (shareListenerWeakReference.get() != null) {
                //noinspection unchecked
                ((ShareListener) shareListenerWeakReference.get()).onResult(shareResult);
            }
        }
    }

    /**
     * Takes the manager from the activity itself or, for a ProxyActivity, from the plugin activity
     * it hosts. Returns null when neither provides one.
     */
    private PermissionManager getPermissionHandlerProvider(Activity activity) {
        if (activity == null) {
            return null;
        }
        PermissionManager manager = null;
        if (activity instanceof PermissionHandlerProvider) {
            manager = ((PermissionHandlerProvider) activity).getPermissionHandler();
        } else if (activity instanceof ProxyActivity) {
            AbsPluginActivity absPluginActivity = ((ProxyActivity) activity).getPluginActivity();
            if (absPluginActivity instanceof PermissionHandlerProvider) {
                manager = ((PermissionHandlerProvider) absPluginActivity).getPermissionHandler();
            }
        }
        return manager;
    }

    /**
     * The return value says only whether the type and source pair is supported and the share was
     * posted. The actual outcome arrives later through the listener.
     */
    public boolean shareJsonString(final Activity activity, String type, String from, String data, String moreTitle, ShareListener shareListener) {
        final WeakReference shareListenerWeakReference = new WeakReference(shareListener);
        final MitraCommonShare share;
        // "more" and "saveImage" match any source, while facebookPhoto, email and sms require the
        // source to be "mitra".
        if ("more".equals(type)) {
            share = mMitraMoreShare;
            mMitraMoreShare.setTitle(moreTitle);
            // The more-share handler gets the listener here because its result may arrive from a
            // broadcast after this call has returned.
            mMitraMoreShare.setShareListenerReference(shareListenerWeakReference);
        } else if ("saveImage".equals(type)) {
            share = mMitraSaveImageShare;
        } else if (FROM_MITRA.equals(from) && "facebookPhoto".equals(type)) {
            share = mMitraFacebookShare;
        } else if (FROM_MITRA.equals(from) && "email".equals(type)) {
            share = mMitraEmailShare;
        } else if (FROM_MITRA.equals(from) && "sms".equals(type)) {
            share = mMitraSmsShare;
        } else {
            share = null;
        }

        if (share == null) {
            return false;
        }

        // The dispatch goes through TaskHandlers.postLight instead of running on the caller's
        // stack. This is why this method can only report whether the request was accepted.
        TaskHandlers.postLight(() -> dispatchShare(from, type, activity, share, data, shareListenerWeakReference));

        return true;
    }
}
