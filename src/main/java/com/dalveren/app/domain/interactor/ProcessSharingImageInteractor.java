/*
 * Background use case that prepares a share image. start stores the share path, message, image
 * config, size and source in public fields, then queues the work. doWork runs later on a
 * background thread, trims a thumbnail suffix from the message avatar and passes everything to
 * SharingHelper.processSharingImage.
 */
package com.dalveren.app.domain.interactor;

import com.dalveren.app.data.store.SettingsStore;
import com.dalveren.app.data.store.setting.ImageConfig;
import com.dalveren.app.helper.SharingHelper;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.web.protocol.ShareMessage;

public class ProcessSharingImageInteractor extends AbstractInteractor {

  public ProcessSharingImageInteractor(
      EventBusWrapper threadPool,
      SettingsStore settingsRepository) {
    super(threadPool);
  }

  public String sharePath;

  public ShareMessage shareMessage;

  public ImageConfig imageConfig;

  public int imageSize;

  public String shareSource;

  /**
   * Fields must be assigned before executeAsync because doWork reads them on another thread;
   * calling start again on the same instance overwrites them.
   */
  public void start(
      String sharePath,
      ShareMessage shareMessage,
      ImageConfig imageConfig,
      int imageSize,
      String source) {
    this.sharePath = sharePath;
    this.shareMessage = shareMessage;
    this.imageConfig = imageConfig;
    this.imageSize = imageSize;
    this.shareSource = source;
    this.executeAsync();
  }

  @Override
  public void doWork() {
    // Strip the "_tn" thumbnail suffix to share the full-size avatar
    if (shareMessage.getAvatar() != null && shareMessage.getAvatar().endsWith("_tn")) {
      // For example, an avatar of "img_tn" becomes "img"; the shared ShareMessage is changed in
      // place.
      shareMessage.setAvatar(shareMessage.getAvatar().substring(0, shareMessage.getAvatar().length() - 3));
    }
    SharingHelper.processSharingImage(
        sharePath,
        shareMessage,
        imageConfig,
        imageSize,
        shareSource);
  }

  @Override
  public String getTag() {
    return "ProcessSharingImageInteractor";
  }
}
