/*
 * Hosts a non-cancelable single-button dialog on an otherwise empty activity. start launches it.
 * onCreate links the activity as the fallback of the queued dialog with the type and id that
 * PdpaHelper reserves, then shows the dialog. Tapping the button opens a scheme path, cancels the
 * dialog, removes that queued entry from DialogManager and finishes, so the queue can move on.
 */
package com.dalveren.app.pdpa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.AppStrings;
import com.dalveren.app.ColorRes;
import com.dalveren.app.dialogmanager.BaseDialog;
import com.dalveren.app.ui.base.BetterBaseActivity;
import com.dalveren.core.services.IScheme;
import com.dalveren.dialog.DialogManager;
import com.dalveren.dialog.DialogParams;
import com.dalveren.dialog.QueuedDialog;
import com.dalveren.log.LogUtil;
import com.dalveren.util.ActivityStarter;

import java.lang.ref.WeakReference;

public class PdpaDialogActivity extends BetterBaseActivity {

    private static final String TAG = "PdpaDialogActivity";

    /**
     * Kept so that both the button handler and onDestroy can cancel the shown dialog; it stays
     * null until showPdpaDialog runs.
     */
    public PdpaSingleButtonDialog dialog;

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public boolean needFetchAnyDialog() {
        return false;
    }

    @Override
    public void onCreateUI(Bundle savedInstanceState) {}

    @Override
    public void lockOrientation() {

    }

    private void onPdpaButtonClick(View view) {
        IScheme scheme = ARouter.getInstance().navigation(IScheme.class);
        String path = "rn/@shopee-rn/partner/PDPA";
        scheme.openSchemeWithFlag(this, path, true);
        LogUtil.infoFormat(TAG,"Click: path %s", path);

        dialog.cancelDialog();
        // Uses the same type and id pair as the dialog reserved in PdpaHelper, so the manager
        // drops that entry instead of keeping it queued.
        DialogManager.getInstance().removeDialog(Integer.MAX_VALUE, 2147483645);
        finish();
    }

    public static void start(Context context) {
        LogUtil.debug(TAG, "start");
        Intent intent = new Intent(context, PdpaDialogActivity.class);
        ActivityStarter.safeStart(context, intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.debug(TAG, "onCreate");
        QueuedDialog queuedDialog = DialogManager.getInstance().findDialog(Integer.MAX_VALUE, 2147483645);
        // If the queued entry is absent or of another kind, no fallback is set. The WeakReference
        // keeps the queue from holding this activity alive.
        if (queuedDialog instanceof BaseDialog) {
            ((BaseDialog) queuedDialog).setFallbackActivityRef(new WeakReference<>(this));
        }
        showPdpaDialog();
    }

    public void showPdpaDialog() {
        LogUtil.info(TAG, "showPdpaDialog");
        dialog = new PdpaSingleButtonDialog();
        DialogParams params = DialogParams.create();
        params.setMessage(ResourceUtils.getString(AppStrings.PDPA_DIALOG_MESSAGE));
        params.setMessageColor(ColorRes.PDPA_MESSAGE);
        params.setGravity(Gravity.CENTER);
        params.setHint(ResourceUtils.getString(AppStrings.PDPA_DIALOG_BUTTON));
        // Because the dialog can't be cancelled, the button is the only way out short of the
        // activity being destroyed.
        params.setCancelable(false);
        params.setNeutralListener(this::onPdpaButtonClick);
        dialog.showInActivity(this, params);
    }

    @Override
    public void onDestroy() {
        // Any Throwable from cancelling is logged and swallowed, so super.onDestroy still runs.
        try {
            if (dialog != null){
                dialog.cancelDialog();
            }
        } catch (Throwable e) {
            LogUtil.exception(TAG, e);
        }
        super.onDestroy();
    }
}
