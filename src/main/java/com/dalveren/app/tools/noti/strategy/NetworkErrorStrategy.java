/*
 * Guides the user through a push connectivity problem with two steps and a screenshot, and on tap
 * opens the Play services GCM diagnostics screen.
 */
package com.dalveren.app.tools.noti.strategy;

import android.content.ComponentName;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.manager.ToastManager;
import com.dalveren.app.tools.noti.NotiGuideImages;
import com.dalveren.core.services.IApp;
import com.dalveren.log.LogUtil;
import com.ixbevo.merchant.biz_notification.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class NetworkErrorStrategy implements NotiStrategy {
    @Override
    public List<GuideItem> getItems() {
        List<GuideItem> items = new ArrayList<>();
        items.add(new GuideItem(1, ResourceUtils.getString(ViewIds.NETWORK_ERROR_TITLE)));
        items.add(new GuideItem(2, ResourceUtils.getString(ViewIds.NETWORK_ERROR_STEP_1)));
        items.add(new GuideItem(2, ResourceUtils.getString(ViewIds.NETWORK_ERROR_STEP_2)));
        items.add(new GuideItem(3, NotiGuideImages.getFcmNotConnectedGuideUrl()));
        return items;
    }

    @Override
    public void openGuide(FragmentActivity context) {
        try {
            // The version code from IApp decides: 1 launches the diagnostics activity by explicit
            // component, and any other value only shows the unsupported toast.
            boolean isMM = ARouter.getInstance().navigation(IApp.class).getVersionCode() == 1;
            if (isMM) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage("com.google.android.gms");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The explicit ComponentName selects the target. If it is missing or cannot be
                // started, startActivity throws and the catch below only logs it.
                intent.setComponent(new ComponentName("com.google.android.gms","com.google.android.gms.gcm.GcmDiagnostics"));
                context.startActivity(intent);
            } else {
                ToastManager.getInstance().showResource(ViewIds.UNSUPPORTED_TOAST);
            }
        } catch (Throwable e){
            LogUtil.error("NotiNetErrStrategy", "guideToFixPage:" + e);
        }
    }

    @Override
    public boolean isJumpable() {
        return true;
    }
}
