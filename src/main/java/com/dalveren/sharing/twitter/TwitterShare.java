package com.dalveren.sharing.twitter;

import com.dalveren.sharing.FileDownloadConfig;
import com.dalveren.sharing.common.CommonAppShare;

public final class TwitterShare extends CommonAppShare {
  public TwitterShare(FileDownloadConfig downloadConfig) {
    super("com.twitter.android", downloadConfig);
  }
}
