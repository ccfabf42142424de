/*
 * Shares a link through the Facebook SDK share dialog. Data is valid only with a non-empty content
 * URL. doShare builds link content from the URL, the quote and an optional hashtag. It opens the
 * dialog if the SDK can show link content and returns success, or returns a not-available result
 * otherwise. Because canShare always returns true, availability is decided inside doShare.
 */
package com.dalveren.sharing.fb;

import android.app.Activity;
import android.net.Uri;

import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.dalveren.sharing.Share;
import com.dalveren.sharing.model.ShareResult;

import kotlin.coroutines.Continuation;

public final class FacebookLinkShare extends Share<FacebookLinkData> {

  @Override
  public Class<FacebookLinkData> getDataClass() {
    return FacebookLinkData.class;
  }

  @Override
  public boolean isDataValid(FacebookLinkData data) {
    CharSequence contentUrl = data.getContentUrl();
    return !(contentUrl == null || contentUrl.length() == 0);
  }

  @Override
  public boolean canShare(Activity activity) {
    return true;
  }

  @Override
  public Object doShare(Activity activity, FacebookLinkData data, Continuation<? super ShareResult> continuation) {
    ShareLinkContent.Builder builder = new ShareLinkContent.Builder()
        .setContentUrl(Uri.parse(data.getContentUrl()))
        .setQuote(data.getQuote());

    if (!(data.getQuote() == null || data.getQuote().length() == 0)) {
      builder.setQuote(data.getQuote());
    }

    // A hashtag is attached only when its text is non-null and non-empty.
    if (!(data.getHashTag() == null || data.getHashTag().length() == 0)) {
      builder.setShareHashtag(new ShareHashtag.Builder()
          .setHashtag(data.getHashTag())
          .build());
    }

    ShareLinkContent content = builder.build();
    ShareDialog dialog = new ShareDialog(activity);
    ShareResult result;

    // Success is created right after show is called, without waiting for the dialog's outcome.
    if (ShareDialog.canShow(ShareLinkContent.class)) {
      dialog.show(content);
      result = ShareResult.Companion.createSuccess();
    } else {
      result = ShareResult.Companion.createNotAvailable(null);
    }
    return result;
  }
}
