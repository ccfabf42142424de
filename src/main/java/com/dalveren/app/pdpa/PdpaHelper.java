/*
 * Asks the server whether the user must review consent and, if so, reserves a dialog in
 * ReserveDialogManager. The reserved dialog draws nothing itself: resume launches
 * PdpaDialogActivity from the fallback activity, and show finishes that fallback activity. The
 * type and id it reports are the ones PdpaDialogActivity looks up and removes, which ties the two
 * classes together.
 */
package com.dalveren.app.pdpa;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dalveren.app.dialogmanager.BaseDialog;
import com.dalveren.app.dialogmanager.ReserveDialogManager;
import com.dalveren.core.net.ApiUrls;
import com.dalveren.core.net.CommonHttpListener;
import com.dalveren.core.net.NewHttpManager;
import com.dalveren.dialog.DialogManager;
import com.dalveren.log.LogUtil;
import com.dalveren.networklib.request.Cancelable;
import com.dalveren.util.ActivityUtils;

import java.lang.ref.WeakReference;

import mis_partner.Pdpa;

public enum PdpaHelper {

    INSTANCE;

    private static final String TAG = "PdpaHelper";

    public Cancelable checkConsentUpdate() {
        LogUtil.info(TAG, "checkConsentUpdate");
        // The returned Cancelable comes straight from NewHttpManager, so the caller can abort the
        // check.
        Pdpa.CheckConsentReq req = Pdpa.CheckConsentReq.newBuilder().setSource(1).build();
        return NewHttpManager.INSTANCE.request(ApiUrls.ConsentUrls.checkConsentUrl, req, new CommonHttpListener<Pdpa.CheckConsentResp.Data>() {
            @Override
            public void onBusinessError(int code, String msg) {
                // Business errors are only logged; no dialog is reserved and nothing is retried
                // here.
                LogUtil.error(TAG, "checkConsentUpdate: error %d, msg %s", code, msg);
            }

            @Override
            public void onSuccessData(@NonNull Pdpa.CheckConsentResp.Data data) {
                super.onSuccessData(data);
                // Only a review status of exactly 1 reserves the dialog; any other value, such as
                // 0 or 2, leaves the queue untouched.
                boolean needReview = data.getUserReviewStatus() == 1;
                LogUtil.debug(TAG, "checkConsentUpdate: needReview " + needReview);
                if (needReview) {
                    ReserveDialogManager.getInstance().reserveDialog(new BaseDialog() {
                        @Override
                        public void show(@Nullable WeakReference<FragmentActivity> fallbackActivityRef) {
                            // The reference and its target are both checked for null, since the
                            // activity may already be gone.
                            if (fallbackActivityRef != null && fallbackActivityRef.get() != null) {
                                if (ActivityUtils.isActivityValid(fallbackActivityRef.get())) {
                                    fallbackActivityRef.get().finish();
                                }
                            }
                        }

                        @Override
                        public void resume(@Nullable WeakReference<FragmentActivity> fallbackActivityRef) {
                            if (fallbackActivityRef != null && fallbackActivityRef.get() != null
                                    && ActivityUtils.isActivityValid(fallbackActivityRef.get())) {
                                PdpaDialogActivity.start(fallbackActivityRef.get());
                            } else {
                                // Without a usable activity the entry is removed so that it
                                // doesn't stay stuck in the queue.
                                DialogManager.getInstance().removeDialog(Integer.MAX_VALUE, 2147483645);
                            }
                        }

                        @Override
                        public int getDialogType() {
                            // The type, id and level must stay equal to the pair
                            // PdpaDialogActivity passes to findDialog and removeDialog.
                            return Integer.MAX_VALUE;
                        }

                        @Override
                        public int getDialogId() {
                            return 2147483645;
                        }

                        @Override
                        public int getLevel() {
                            return 2147483645;
                        }
                    });
                }
            }
        });
    }
}
