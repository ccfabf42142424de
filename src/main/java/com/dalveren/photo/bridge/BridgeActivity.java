/*
 * Runs one capture or gallery pick on behalf of a PhotoRequest and reports the outcome to its
 * caller. onCreate reads the PhotoParam from the launching intent, applies the compression
 * settings, then starts capture or pick. The TakePhotoActivity callbacks takeSuccess, takeFail and
 * takeCancel, and the back key, each end in finishWithResult, which puts a PhotoResult into the
 * result intent and finishes. readPhotoParam must run before the other methods, because they read
 * photoParam without a null check. For a capture with no path given, a file named by the current
 * time is prepared under a "photos" directory first.
 */
package com.dalveren.photo.bridge;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalveren.photo.camera.PhotoViewManager;
import com.dalveren.photo.util.CacheDirManager;
import com.dalveren.photo.util.FileUtils;

import java.io.File;

import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TResult;

/**
 * Bridge activity of taking photo request
 *
 */
public class BridgeActivity extends TakePhotoActivity {

  /**
   * Set from the intent by readPhotoParam and null when the extra is missing; in that case
   * onCreate finishes with PARAM_ERROR_RESULT before anything else reads it.
   */
  public PhotoParam photoParam;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (!readPhotoParam()) {
      finishWithResult(PhotoResult.PARAM_ERROR_RESULT);
      return;
    }
    //init configs
    applyCompressConfig();

    // A recreated activity skips this block, so it does not launch a second camera or picker; an
    // operation value other than the two constants starts nothing.
    if (savedInstanceState == null) {
      PhotoViewManager.getLogger().d("BridgeActivity", "normal flow, saveInstanceState null");
      //normal flow
      if (photoParam.operation == PhotoParam.OPERATION_TAKE_PHOTO) {
        //take photo
        takePhoto();
      } else if (photoParam.operation == PhotoParam.OPERATION_CHOOSE_PHOTO) {
        //pick from gallery
        choosePhoto();
      }
    }
  }

  /**
   * Reports a cancel instead of finishing without a result intent.
   */
  @Override public void onBackPressed() {
    finishWithResult(PhotoResult.CANCEL_RESULT);
  }

  public final boolean readPhotoParam() {
    // The key matches the one PhotoRequest.doRequestPhoto writes.
    photoParam = getIntent().getParcelableExtra("key_photo_param");
    return photoParam != null;
  }

  public final void choosePhoto() {
    getTakePhoto().onPickFromGallery();
  }

  /**
   * set compress attr
   */
  public final void applyCompressConfig() {
    if (!photoParam.autoCompress) {
      return;
    }
    // A limit of zero or less is ignored, so with both at zero no compression is enabled even
    // though autoCompress is true.
    if (photoParam.maxPixel > 0 || photoParam.maxFileSize > 0) {
      //compress conf
      CompressConfig.Builder config = new CompressConfig.Builder();
      if (photoParam.maxPixel > 0) {
        config.setMaxPixel(photoParam.maxPixel);
      }
      if (photoParam.maxFileSize > 0) {
        config.setMaxSize(photoParam.maxFileSize);
      }
      //compress
      getTakePhoto().onEnableCompress(config.create(), photoParam.showCompressDialog);
    }
  }

  /**
   * Returns false only after finishing the activity with a FAIL result that names the directory,
   * so callers must stop once it returns false; any partly created path is deleted first.
   */
  public final boolean ensureDirectory(String dir) {
    if (!FileUtils.createOrExistsDir(dir)) {
      PhotoViewManager.getLogger()
          .e("BridgeActivity", "create dir fail, has write permission ? " + hasWritePermission());
      FileUtils.deleteFileOrDir(dir);
      //create dir fail!
      finishWithResult(new PhotoResult(null, PhotoResult.FAIL, "can not create dir " + dir));
      return false;
    } else {
      return true;
    }
  }

  public final String createPhotoFile() {
    if (!prepareSaveDir()) {
      // An empty string tells takePhoto that ensureDirectory has already finished the activity.
      return "";
    }
    // Yields a path like <photo dir>/<current millis>.jpg; two calls within the same millisecond
    // get the same name.
    return getPhotoDir() + File.separator + System.currentTimeMillis() + ".jpg";
  }

  public final String getPhotoDir() {
    // TextUtils.isEmpty treats null as empty, so a missing configured directory also falls back to
    // the app cache directory.
    String cacheDir = CacheDirManager.getInstance(this).getCacheDir();
    if (TextUtils.isEmpty(cacheDir)) {
      //系统提供的缓存目录，无需权限
      cacheDir = getCacheDir().toString();
    }
    return cacheDir + File.separator + "photos";
  }

  public final boolean hasWritePermission() {
    // On API level 33 and above the method returns false without querying the package manager; its
    // value only feeds the log message in ensureDirectory.
    if (Build.VERSION.SDK_INT >= 33) {
      PhotoViewManager.getLogger()
          .e("BridgeActivity", "Android 13, can not request WRITE_EXTERNAL_STORAGE");
      return false;
    }
    PackageManager pm = getPackageManager();
    return pm.checkPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        getPackageName())
        == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Always sets RESULT_OK, even for cancel and failure, because PhotoBridge.handleActivityResult
   * ignores any other code; the real outcome is the PhotoResult code. Detach runs first so child
   * camera views stop before the result is set.
   */
  public final void finishWithResult(PhotoResult result) {
    //stop all child ui engine
    PhotoViewManager.getInstance().detach();
    PhotoViewManager.getLogger().i("BridgeActivity", "notifyResult detach");
    //notify result via activity intent
    Intent rsltIntent = new Intent();
    rsltIntent.putExtra("key_photo_result", result);
    setResult(Activity.RESULT_OK, rsltIntent);
    finish();
  }

  public final void takePhoto() {
    String savePath = photoParam.photoPath;
    if (TextUtils.isEmpty(savePath)) {
      savePath = createPhotoFile();
    }
    // Only empty here when createPhotoFile failed, and then ensureDirectory has already set a FAIL
    // result.
    if (TextUtils.isEmpty(savePath)) {
      finish();
      return;
    }
    PhotoViewManager.getLogger().d("BridgeActivity", "takePhoto save path: " + savePath);
    try {
      File output = new File(savePath);
      getTakePhoto().onPickFromCapture(Uri.fromFile(output), photoParam);
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * Three cases: a missing path is created; a path that exists but is not a directory, such as a
   * plain file named photos, is deleted and recreated; an existing directory is used as is.
   */
  public final boolean prepareSaveDir() {
    String saveDir = getPhotoDir();
    if (!FileUtils.isFileExists(saveDir)) {
      PhotoViewManager.getLogger().d("BridgeActivity", "file dir not exist, create it!!");
      return ensureDirectory(saveDir);
    } else if (!FileUtils.isExistingDir(saveDir)) {
      PhotoViewManager.getLogger().d("BridgeActivity", "file dir is not Dir, delete and create it!!");
      FileUtils.deleteFileOrDir(saveDir);
      return ensureDirectory(saveDir);
    } else {
      return true;
    }
  }

  @Override public void takeSuccess(TResult result) {
    super.takeSuccess(result);
    if (result.getImage() != null) {
      // The compressed path is preferred; when compression was off or gave no path, the original
      // capture path is reported.
      String photoPath = result.getImage().getCompressPath();
      PhotoViewManager.getLogger()
          .d("BridgeActivity", "compressPath photoPath: " + photoPath);
      if (TextUtils.isEmpty(photoPath)) {
        photoPath = result.getImage().getOriginalPath();
        PhotoViewManager.getLogger()
            .d("BridgeActivity", "originalPath photoPath: " + photoPath);
      }
      finishWithResult(new PhotoResult(photoPath, PhotoResult.SUCCESS, "success"));
    } else {
      finishWithResult(new PhotoResult(null, PhotoResult.FAIL, "take photo error"));
    }
  }

  @Override public void takeFail(TResult result, String msg) {
    super.takeFail(result, msg);
    // The library's message is passed through unchanged as the result msg.
    finishWithResult(new PhotoResult(null, PhotoResult.FAIL, msg));
  }

  @Override public void takeCancel() {
    super.takeCancel();
    finishWithResult(PhotoResult.CANCEL_RESULT);
  }
}
