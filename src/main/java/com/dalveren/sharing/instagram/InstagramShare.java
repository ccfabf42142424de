/*
 * Shares through CommonAppShare, targeting the com.instagram.android package with the supplied
 * download configuration.
 */
package com.dalveren.sharing.instagram;

import com.dalveren.sharing.FileDownloadConfig;
import com.dalveren.sharing.common.CommonAppShare;

public final class InstagramShare extends CommonAppShare {
  public InstagramShare(FileDownloadConfig downloadConfig) {
    super("com.instagram.android", downloadConfig);
  }
}
