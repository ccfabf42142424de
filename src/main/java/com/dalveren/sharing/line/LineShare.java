/*
 * Shares through CommonAppShare, targeting the jp.naver.line.android package with the supplied
 * download configuration.
 */
package com.dalveren.sharing.line;

import com.dalveren.sharing.FileDownloadConfig;
import com.dalveren.sharing.common.CommonAppShare;

public final class LineShare extends CommonAppShare {
  public LineShare(FileDownloadConfig downloadConfig) {
    super("jp.naver.line.android", downloadConfig);
  }
}
