package com.dalveren.sharing.viber;

import com.dalveren.sharing.FileDownloadConfig;
import com.dalveren.sharing.common.CommonAppShare;

public final class ViberShare extends CommonAppShare {
  public ViberShare(FileDownloadConfig downloadConfig) {
    super("com.viber.voip", downloadConfig);
  }
}
