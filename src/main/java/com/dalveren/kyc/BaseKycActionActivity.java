/*
 * Base activity for KYC screens. It wires the help icon to open the merchant help page through the
 * routed web page activity, and forwards every activity result to the application's navigator. It
 * also blocks back presses while a loading indicator shows.
 */
package com.dalveren.kyc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.services.web.IWebPageActivity_;
import com.dalveren.app.ui.base.BetterBaseActionActivity;
import com.dalveren.kyc.util.HelpUrls;
import com.dalveren.log.LogUtil;

public class BaseKycActionActivity extends BetterBaseActionActivity {

  /**
   * Empty hook that runs at the start of each help-icon click, before the help page opens.
   * Subclasses can override it.
   */
  public void onHelpCenterClicked() {
  }

  @Override
  public void onContentReady(Bundle savedInstanceState) {
    super.onContentReady(savedInstanceState);
    setHelpClickListener(this::jumpToHelpCenter);
  }

  @Override
  public int getHelpIconId() {
    return DrawableRes2.helpIcon;
  }

  private void jumpToHelpCenter(View view) {
    onHelpCenterClicked();
    LogUtil.info("BaseKycActionActivity", "jump to help center!");
    // The web page builder comes from an ARouter service lookup. It is then given the help URL and
    // started from this activity.
    IWebPageActivity_.WebPageActivityBuilder builder = ARouter.getInstance()
        .navigation(IWebPageActivity_.class)
        .builder(this);
    builder.url(HelpUrls.getMerchantAppHelpUrl());
    builder.start();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    LogUtil
        .infoFormatted("BaseKycActionActivity", "onActivityResult: requestCode=%d, resultCode=%d, data=%s",
            requestCode,
            resultCode, data);
    // Every result is passed to the component's navigator, whatever the request code.
    ShopeeApplication.get().getComponent().navigator().onActivityResult(this, requestCode,
        resultCode, data);
  }

  @Override
  public void onBackPressed() {
    // Back presses are ignored while a loading progress exists and is showing.
    if (getLoadingProgress() != null && !getLoadingProgress().isHidden()) {
      return;
    }

    super.onBackPressed();
  }
}
