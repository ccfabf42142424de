/*
 * Shares through CommonAppShare, targeting the com.facebook.orca package with the supplied
 * download configuration.
 */
package com.dalveren.sharing.fb;

import com.dalveren.sharing.FileDownloadConfig;
import com.dalveren.sharing.common.CommonAppShare;

public final class FacebookMessengerShare extends CommonAppShare {
  public FacebookMessengerShare(FileDownloadConfig downloadConfig) {
    super("com.facebook.orca", downloadConfig);
  }

}
