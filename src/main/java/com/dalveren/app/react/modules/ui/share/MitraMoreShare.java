/*
 * Shares a downloaded image through the system chooser. On API 22 and above, completion is
 * reported later. A broadcast receiver registered on the application context waits for the
 * chooser's callback intent and forwards success to a listener held in a static weak reference.
 * The receiver and the listener are static, so one pending share exists at a time across all
 * instances. The listener should be set before shareValidData runs.
 */
package com.dalveren.app.react.modules.ui.share;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import com.dalveren.app.manager.ToastManager;
import com.dalveren.log.LogUtil;
import com.dalveren.react.ReactStringResourceIds;
import com.dalveren.sharing.ShareHelper;
import com.dalveren.sharing.ShareListener;
import com.dalveren.sharing.common.CommonAppShareData;
import com.dalveren.sharing.model.DownloadFileResult;
import com.dalveren.sharing.model.ShareResult;
import com.dalveren.util.WindowFlagUtil;
import com.dalveren.xlog.MLog;

import java.lang.ref.WeakReference;

public class MitraMoreShare extends MitraCommonShare {
    private static final String TAG = "MoreShareTask";
    private static final String SEND_ACTION = "share_send";
    private static final int REQUEST_CODE = 1003;
    /**
     * Held weakly so the share flow does not keep the listener alive. Once the listener is
     * collected, results are silently dropped.
     */
    private static WeakReference<ShareListener> shareListenerReference;
    /**
     * At most one receiver is registered at a time. This field is read and written only while
     * holding the class lock.
     */
    private static ShareBroadcastReceiver pendingReceiver;

    private String moreTitle;

    public static class ShareBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            synchronized (MitraMoreShare.class) {
                // Stops a receiver that was already replaced or released from delivering a stale
                // result.
                if (pendingReceiver != this) {
                    return;
                }
                pendingReceiver = null;
            }
            // Reporting and unregistering happen outside the lock. The field was cleared first, so
            // releasePendingReceiver cannot unregister this receiver a second time.
            sendResultToListener(ShareResult.Companion.createSuccess());
            context.unregisterReceiver(this);
        }
    }

    /**
     * Being static synchronized, it holds the same class lock as the blocks in onReceive and
     * shareImageToMore. Java locks are reentrant, so it can be called from inside those blocks.
     */
    private static synchronized void releasePendingReceiver(Context appContext) {
        if (pendingReceiver != null) {
            appContext.unregisterReceiver(pendingReceiver);
            pendingReceiver = null;
        }
    }

    public static void sendResultToListener(ShareResult shareResult) {
        if (shareListenerReference != null) {
            ShareListener shareListener = shareListenerReference.get();
            if (shareListener != null) {
                shareListener.onResult(shareResult);
            }
        }
    }

    public void setShareListenerReference(WeakReference<ShareListener> shareListenerReference) {
        MitraMoreShare.shareListenerReference = shareListenerReference;
    }

    public void setTitle(String moreTitle) {
        this.moreTitle = moreTitle;
    }

    public ShareResult shareImageToMore(Context context, Uri uri, String moreTitle) {
        MLog.i(TAG, "openSystemShare");

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        flag = WindowFlagUtil.withTranslucentStatus(flag);
        // The fixed request code together with FLAG_UPDATE_CURRENT reuses one PendingIntent across
        // shares. Its broadcast action matches the receiver's intent filter.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, new Intent(SEND_ACTION), flag);

        // The createChooser overload that takes an IntentSender exists only from API 22, which is
        // why this check is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // The result is delivered later through the broadcast receiver
            Context appContext = context.getApplicationContext();
            synchronized (MitraMoreShare.class) {
                // Unregisters any earlier pending receiver before registering the new one, so
                // receivers do not pile up on the application context.
                releasePendingReceiver(appContext);
                pendingReceiver = new ShareBroadcastReceiver();
                appContext.registerReceiver(pendingReceiver, new IntentFilter(SEND_ACTION));
            }
            Intent chooserIntent = Intent.createChooser(shareIntent, moreTitle, pendingIntent.getIntentSender());
            startActivityWithTryCatch(context, chooserIntent);
            // Returning null tells MitraSharing.dispatchShare to report nothing now. The receiver,
            // or startActivityWithTryCatch on failure, reports the result instead.
            return null;
        } else {
            startActivityWithTryCatch(context, Intent.createChooser(shareIntent, moreTitle));
            return ShareResult.Companion.createSuccess();
        }
    }

    public void startActivityWithTryCatch(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // On a launch failure the pending receiver is dropped and the error goes straight to
            // the listener.
            releasePendingReceiver(context.getApplicationContext());
            sendResultToListener(ShareResult.Companion.createUnknownError(e.getMessage()));
            LogUtil.error(TAG, "startActivityWithTryCatch : " + e.toString());
        }
    }

    @Override
    public ShareResult shareValidData(Activity activity, CommonAppShareData invalidCheckedShareData) {
        if (invalidCheckedShareData != null && invalidCheckedShareData.getImage() != null) {
            DownloadFileResult downloadFileResult = ShareHelper.INSTANCE.downloadImage(activity, invalidCheckedShareData.getImage(), fileDownloadConfig);
            if (downloadFileResult instanceof DownloadFileResult.Success) { // NOSONAR
                String filePath = ((DownloadFileResult.Success) downloadFileResult).getFilePath();
                Uri fileUri = ShareHelper.INSTANCE.getFileUri(
                        activity, fileDownloadConfig.getFileProviderAuthority(), filePath
                );
                // moreTitle is whatever value was last set through setTitle.
                return shareImageToMore(activity, fileUri, moreTitle);
            } else {
                ToastManager.getInstance().showResource(ReactStringResourceIds.fourthStringId);
                return ShareResult.Companion.createUnknownError("Unknown error.");
            }
        } else {
            return ShareResult.Companion.createInvalidData("save image data is null!!!");
        }
    }
}
