package com.dalveren.sharing.whatsapp;

import com.dalveren.sharing.FileDownloadConfig;
import com.dalveren.sharing.common.CommonAppShare;

public final class WhatsappShare extends CommonAppShare {
  public WhatsappShare(FileDownloadConfig downloadConfig) {
    super("com.whatsapp", downloadConfig);
  }
}
