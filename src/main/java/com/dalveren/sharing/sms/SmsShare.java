/*
 * Shares plain text by SMS: data is valid only when its text is non-null and non-empty, and
 * doShare hands that text to ShareHelper.
 */
package com.dalveren.sharing.sms;

import android.app.Activity;

import com.dalveren.sharing.Share;
import com.dalveren.sharing.ShareHelper;
import com.dalveren.sharing.model.ShareResult;

import kotlin.coroutines.Continuation;

public final class SmsShare extends Share<SmsData> {

  @Override
  public Class<SmsData> getDataClass() {
    return SmsData.class;
  }

  @Override
  public boolean isDataValid(SmsData data) {
    return data.getText() != null && data.getText().length() > 0;
  }

  @Override
  public Object doShare(Activity activity, SmsData data, Continuation<? super ShareResult> continuation) {
    ShareHelper.INSTANCE.shareViaSms(activity, data.getText());
    // Success is returned as soon as the hand-off call returns; no send or delivery result is
    // checked.
    return ShareResult.Companion.createSuccess();
  }
}
