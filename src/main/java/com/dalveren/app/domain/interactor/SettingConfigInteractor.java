package com.dalveren.app.domain.interactor;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.tools.helper.BBTimeHelper;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.manager.ImageProcessor;
import com.dalveren.app.manager.ServerConfigManager;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.file.FileUploader;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * The image search's upload step: the image to search by is uploaded to the file server, and its
 * uploaded name is what the search page searches by. Progress and outcome are posted as
 * ImageSearchEvent: IMAGE_SEARCH_PROGRESS (imageIndex = percent sent), IMAGE_SEARCH_PREPARE_DONE
 * (imagePath = the uploaded image's id, ratio and previewRect of the uploaded image) and
 * IMAGE_SEARCH_FAILED.
 */
public class SettingConfigInteractor extends Interactor {

  public static final String EVENT_PROGRESS = "IMAGE_SEARCH_PROGRESS";
  public static final String EVENT_PREPARE_DONE = "IMAGE_SEARCH_PREPARE_DONE";
  public static final String EVENT_FAILED = "IMAGE_SEARCH_FAILED";

  /** FileUploader's result for a finished upload. */
  private static final int UPLOADED = 1;

  public static class ImageSearchEvent {
    public String imagePath;
    public double ratio;
    public Rect previewRect;
    public int imageIndex;

    @Override
    public String toString() {
      return "ImageSearchEvent{imagePath=" + imagePath + ", ratio=" + ratio + ", previewRect="
          + previewRect + ", imageIndex=" + imageIndex + "}";
    }
  }

  public final SettingConfigStore settingConfigStore;
  public final ServerConfigManager serverConfigManager;
  public final UserInfo userInfo;

  /** The image of the search started last: a local path or file uri, or a remote url. */
  private volatile String source;
  private volatile boolean remote;

  public SettingConfigInteractor(EventBusWrapper eventBus, SettingConfigStore settingConfigStore,
      ServerConfigManager serverConfigManager, UserInfo userInfo) {
    super(eventBus);
    this.settingConfigStore = settingConfigStore;
    this.serverConfigManager = serverConfigManager;
    this.userInfo = userInfo;
  }

  /** Searches by an image on the web: it is fetched first, then uploaded like a local one. */
  public void searchByUrl(String url) {
    source = url;
    remote = true;
    execute();
  }

  /** Searches by a local image, given as a path or a file uri. */
  public void searchByPath(String path) {
    source = path;
    remote = false;
    execute();
  }

  @Override
  public void onExecute() {
    String filePath = remote ? fetch(source) : toFilePath(source);
    if (filePath == null) {
      bus.post(EVENT_FAILED, new EventData(new ImageSearchEvent()));
      return;
    }
    FileUploader uploader = new FileUploader(serverConfigManager, userInfo);
    int result = uploader.uploadWithListener(filePath, (current, total) -> {
      ImageSearchEvent progress = new ImageSearchEvent();
      progress.imagePath = filePath;
      progress.imageIndex = total > 0 ? current * 100 / total : 0;
      bus.post(EVENT_PROGRESS, new EventData(progress));
    });
    ImageSearchEvent event = new ImageSearchEvent();
    if (result != UPLOADED) {
      event.imagePath = filePath;
      bus.post(EVENT_FAILED, new EventData(event));
      return;
    }
    // The file is uploaded as it is, so the preview covers the whole uploaded image at its own
    // scale.
    ImageProcessor.ImageSize size = ImageProcessor.getImageSize(Uri.fromFile(new File(filePath)));
    event.imagePath = new File(filePath).getName();
    event.ratio = 1.0;
    event.previewRect = new Rect(0, 0, size.width, size.height);
    event.imageIndex = 100;
    bus.post(EVENT_PREPARE_DONE, new EventData(event));
  }

  private static String toFilePath(String path) {
    if (path == null) {
      return null;
    }
    Uri uri = Uri.parse(path);
    return uri.getScheme() == null ? path : uri.getPath();
  }

  /** Downloads the image into the image directory; null when it can't be had. */
  private static String fetch(String url) {
    try {
      Bitmap bitmap = Picasso.with(ShopeeApplication.get()).load(url).get();
      Uri saved = ImageProcessor.getInstance()
          .saveBitmap(bitmap, BBTimeHelper.getCurrentTime() + "_search.jpg");
      return saved == null ? null : saved.getPath();
    } catch (Exception e) {
      return null;
    }
  }

  @Override
  public String getName() {
    return "SettingConfigInteractor";
  }
}
