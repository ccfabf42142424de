/*
 * Lets the user crop one image, passed as the launching intent's data URI, and returns the cropped
 * file's URI to the caller. On content ready it reads the URI and a cropRatio extra, then turns
 * the URI into a readable file path, falling back to a cache file named from the URI's MD5 hash.
 * It then configures the crop view with input and output paths and wires the confirm and cancel
 * text views. Confirm asks the view to save; when its save listener fires, the result intent
 * carries the output path as a file URI under croppedImageUri. If no path can be found, the
 * activity is finished before any crop setup.
 */
package com.dalveren.kyc.ui.crop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.cropimage.library.PicassoBitmapSource;
import com.dalveren.annotation.FieldMarker;
import com.dalveren.app.helper.HashUtil;
import com.dalveren.app.manager.AppManager;
import com.dalveren.app.ui.base.BetterBaseActivity;
import com.dalveren.app.ui.image.crop.CropParams;
import com.dalveren.app.ui.image.crop.CustomCropImageView;
import com.dalveren.kyc.KycColors;
import com.dalveren.kyc.KycStringIds;
import com.dalveren.kyc.databinding.ActivityKycCropBinding;
import com.dalveren.log.LogUtil;
import com.dalveren.util.ActivityUtils;
import com.dalveren.utils.FilePathUtils;
import com.squareup.picasso.Picasso;

import java.io.File;

public class KycCropActivity extends BetterBaseActivity {

    private static final String TAG = "KYC_KycCropActivity";

    @FieldMarker
    public ActivityKycCropBinding binding;

    /**
     * Set from the intent data; fileName, croppedImagePath and the aspect pair are all derived
     * from it or from the intent before the crop view is configured.
     */
    public Uri inputUri;
    public String croppedImagePath;
    public String fileName;
    public int aspectX;
    public int aspectY;

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // Must run before setupCropImageView, which reads inputUri, fileName, aspectX and aspectY.
        getDataFromIntent();
        setupCropImageView();
        setupClickListeners();
    }

    public final void confirmCrop() {
        binding.cropImageView.saveCrop();
    }

    public final void getDataFromIntent() {
        inputUri = getIntent().getData();
        if (inputUri != null) {
            String lastSegment = inputUri.getLastPathSegment();
            // Keeps only the final name component of the last segment, so a segment such as
            // "images/photo.jpg" yields "photo.jpg", which later names the output file.
            fileName = lastSegment != null ? new File(lastSegment).getName() : null;
        }
        LogUtil.info(TAG, "getDataFromIntent: " + inputUri);
        // cropRatio 2 gives a 2:1 frame, while 1 or a missing extra gives 1:1; any other value
        // leaves both aspect fields unchanged from their default of zero.
        if (getIntent().getIntExtra("cropRatio", 1) == 2) {
            aspectX = 2;
            aspectY = 1;
        } else if (getIntent().getIntExtra("cropRatio", 1) == 1) {
            aspectX = 1;
            aspectY = 1;
        }
    }

    public final void setupClickListeners() {
        binding.tvContent.setOnClickListener(this::onConfirmClick);
        binding.tvTitle.setOnClickListener(this::onCancelClick);
    }

    public final void setupCropImageView() {
        String inputPath = FilePathUtils.getFilePath(this, inputUri);
        // A null path means the URI could not be mapped to a file; the hashed cache name is used
        // only if that file already exists.
        if (inputPath == null) {
            // Fall back to a cached copy of the image keyed by the hashed URI
            String cacheFilePath = AppManager.getInstance().getCachePath(HashUtil.md5Hex(inputUri.toString()));
            File cacheFile = new File(cacheFilePath);
            if (cacheFile.exists()) {
                inputPath = cacheFilePath;
            }
        }
        LogUtil.debug(TAG, "setupCropImageView: " + inputPath);
        if (inputPath == null) {
            ActivityUtils.finishActivity(this);
            return;
        }

        // The cropped output goes into the cache directory under the same name as the input's last
        // path segment.
        croppedImagePath = AppManager.getInstance().getCachePath(fileName);
        LogUtil.debug(TAG, "setupCropImageView: " + croppedImagePath);
        CropParams cropParams = binding.cropImageView.getParams();
        cropParams.setInputPath(inputPath);
        cropParams.setOutputPath(croppedImagePath);
        // The output is a square as wide as the screen on both sides.
        cropParams.setSize(ResourceUtils.getScreenWidth(), ResourceUtils.getScreenWidth());
        cropParams.setRotation(ContextCompat.getColor(this, KycColors.crop_background));
        cropParams.setRatioAndMaxSide(aspectX, aspectY, 0);
        try {
            CustomCropImageView cropImageView = binding.cropImageView;
            cropImageView.setParams(cropParams);
            cropImageView.setGridVisible(true);
            cropImageView.setCenteredMessage(getString(KycStringIds.crop_hint));
            cropImageView.setSaveListener(this::onCropComplete);
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
        File file = null;
        if (inputPath != null) {
            file = new File(inputPath);
        }
        // This existence check matters only for a path from FilePathUtils, because the cache
        // fallback was already checked above.
        if (file != null && file.exists()) {
            binding.cropImageView.setSource(new PicassoBitmapSource(Picasso.with(this).load(new File(inputPath)), ResourceUtils.getScreenWidth(), ResourceUtils.getScreenWidth()));
        }

        // For the 2:1 ratio the hint is placed at the top; for every other ratio it is centred.
        if (getIntent().getIntExtra("cropRatio", 1) == 2) {
            binding.cropImageView.setTopMessage(getString(KycStringIds.crop_hint));
        } else {
            binding.cropImageView.setCenteredMessage(getString(KycStringIds.crop_hint));
        }
    }

    private void onCancelClick(View v) {
        finish();
    }

    private void onConfirmClick(View v) {
        confirmCrop();
    }

    /**
     * The state argument is ignored; the result always points at the croppedImagePath that was
     * fixed during setup.
     */
    private void onCropComplete(CustomCropImageView.State state) {
        Intent intent = new Intent();
        intent.putExtra("croppedImageUri", Uri.fromFile(new File(croppedImagePath)).toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
