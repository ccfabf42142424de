package com.dalveren.sharing.telegram;

import com.dalveren.sharing.FileDownloadConfig;
import com.dalveren.sharing.common.CommonAppShare;

public final class TelegramShare extends CommonAppShare {
  public TelegramShare(FileDownloadConfig downloadConfig) {
    super("org.telegram.messenger", downloadConfig);
  }
}
