/*
 * Asks the KYC config service, found through ARouter, to refresh its configuration as a
 * priority-three startup task, returning early in processes flagged to skip app creation.
 */
package com.dalveren.app.application.task;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.core.kyc.IKycConfigService;

public class KycConfigRequestTask extends PriorityThreeTask {

    @Override
    public void run() throws Throwable {

        if (ShopeeApplication.shouldSkipAppCreateForThisProcess()) {
            return;
        }

        ARouter.getInstance()
                .navigation(IKycConfigService.class)
                .refresh();
    }

    @Override
    public String name() {
        return "KycConfigRequestTask";
    }
}
