/*
 * Full-screen page that shows one image, given either as a URL or as a drawable resource id passed
 * through the start intent. onContentReady binds the views, reads both extras and calls loadImage,
 * which prefers the URL, falls back to the resource, and otherwise shows the exit dialog. Loads go
 * through Glide into a zoomable PhotoView, with a spinner that the shared listener hides on both
 * outcomes. A failure opens a two-button dialog whose first button closes the page and whose
 * second dismisses the dialog and runs loadImage again.
 */
package com.dalveren.kyc.ui.photoview;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.dalveren.app.ui.base.BetterBaseActivity;
import com.dalveren.dialog.DialogParams;
import com.dalveren.dialog.TwoButtonDialog;
import com.dalveren.kyc.DrawableRes2;
import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.KycStringIds;
import com.dalveren.kyc.LayoutIds;
import com.dalveren.log.LogUtil;
import com.dalveren.util.ActivityUtils;

/**
 * 图片预览页面
 * <p>
 * 加载大图页面
 */
public class PhotoPreviewActivity extends BetterBaseActivity {

    //照片加载到的view
    public PhotoView photoView;
    //加载中
    public ProgressBar loadingProgress;
    //关闭
    public View closeButton;

    /**
     * Filled from the img_url extra; it holds null when the page was started with a resource id.
     */
    @NonNull
    public String imageUrl;
    /**
     * Holds -1 when no img_resource_id extra was passed, and loadImage treats -1 as "no resource".
     */
    @DrawableRes
    public int imageResId;

    /**
     * 启动activity 入参为res资源的id
     */
    public static void startWithResId(@NonNull Context context, @DrawableRes int resId) {
        // A null context starts nothing.
        if (context == null) {
            return;
        }

        Intent starter = new Intent(context, PhotoPreviewActivity.class);
        // This key, like img_url in startWithUrl, is read back in onContentReady. Each starter
        // sets only one of the two.
        starter.putExtra("img_resource_id", resId);

        ActivityUtils.safeStart(context, starter);
    }

    /**
     * 启动activity 入参为url
     */
    public static void startWithUrl(@NonNull Context context, String imageUrl) {
        if (context == null) {
            return;
        }

        Intent starter = new Intent(context, PhotoPreviewActivity.class);
        starter.putExtra("img_url", imageUrl);

        ActivityUtils.safeStart(context, starter);
    }

    @NonNull
    @Override
    public View inflateBindingView(Bundle savedInstanceState) {
        // The window flags are set here, before the content view is created, so the layout is
        // drawn behind the system bars from the start.
        setupFullscreen();
        return LayoutInflater.from(this).inflate(LayoutIds.activityPhotoPreview, null);
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);

        loadingProgress = findViewById(KycIds.loadingProgress);
        // The progress spinner's drawable is replaced in code with a themed drawable.
        loadingProgress.setIndeterminateDrawable(ResourcesCompat.getDrawable(getResources(), DrawableRes2.loadingProgressDrawable, null));
        photoView = findViewById(KycIds.photoView);
        closeButton = findViewById(KycIds.closeButton);
        closeButton.setOnClickListener(this::onCloseClicked);

        imageUrl = getIntent().getStringExtra("img_url");
        // -1 is the default when the extra is absent and marks that no resource was given.
        imageResId = getIntent().getIntExtra("img_resource_id", -1);

        loadImage();
    }

    /**
     * 创建图片加载监听
     */
    public RequestListener createImageListener(String imageUrl) {

        // The imageUrl argument only labels the log lines. Returning false lets Glide still
        // deliver the drawable or error to photoView.
        return new RequestListener<Drawable>() {

            @Override
            public boolean onResourceReady(Drawable resource, Object model,
                                           Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                LogUtil.debugFormatted("KYC_PhotoPreviewActivity", "load image[%s] success", imageUrl);
                loadingProgress.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                        Target<Drawable> target, boolean isFirstResource) {
                LogUtil.error("KYC_PhotoPreviewActivity", "load image[%s] fail: %s", imageUrl, e == null ? null : e.getMessage());
                loadingProgress.setVisibility(View.GONE);
                // A failed load hides the spinner and asks the user whether to retry or leave.
                showExitDialog();
                return false;
            }

        };
    }

    private void onCloseClicked(View v) {
        finish();
    }

    /** 加载图片 */
    public final void loadImage() {
        // A non-empty URL wins even if a resource id was also passed.
        if (!TextUtils.isEmpty(imageUrl)) {
            loadUrlImage(imageUrl);
        } else {
            if (imageResId != -1) {
                loadResourceImage(imageResId);
            } else {
                // With neither source given, the spinner is hidden and the exit dialog appears
                // straight away, so the user can only close the page or retry into the same
                // dialog.
                loadingProgress.setVisibility(View.GONE);
                showExitDialog();
            }
        }
    }

    /**
     * 通过res资源加载图片
     */
    public final void loadResourceImage(@DrawableRes int resId) {
        loadingProgress.setVisibility(View.VISIBLE);

        RequestBuilder requestBuilder = Glide.with(this)
                .load(resId)
                .fitCenter();
        // There is no URL for a resource, so a fixed label is logged instead.
        requestBuilder.listener(createImageListener("local image"));
        requestBuilder.into(photoView);
    }

    /**
     * 通过URL加载图片
     */
    public final void loadUrlImage(String imageUrl) {
        loadingProgress.setVisibility(View.VISIBLE);

        RequestBuilder requestBuilder = Glide.with(this)
                .load(imageUrl)
                .fitCenter();
        requestBuilder.listener(createImageListener(imageUrl));
        requestBuilder.into(photoView);
    }

    /** 设置全屏样式 */
    public final void setupFullscreen() {
        // Together these let the content extend under the status and navigation bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /** 显示退出弹窗 */
    public final void showExitDialog() {
        // Skipped while the activity is finishing, so a load that fails during close does not open
        // a dialog on a dying page.
        if (isFinishing()) {
            return;
        }
        TwoButtonDialog dialog = new TwoButtonDialog();
        DialogParams params = DialogParams.create();
        params.setTitle(getString(KycStringIds.exitDialogTitle));
        params.setMessage(getString(KycStringIds.exitDialogMessage));
        params.setFirstButtonText(getString(KycStringIds.exitDialogCancel));
        params.setSecondButtonText(getString(KycStringIds.exitDialogConfirm));
        // The first (cancel) button closes the whole page, while the second (confirm) button
        // retries the load.
        params.setFirstListener(this::onDialogCancelClicked);
        params.setSecondListener(v -> onDialogConfirmClicked(dialog, v));
        dialog.showInActivity(this, params);
    }

    private void onDialogCancelClicked(View v) {
        finish();
    }

    private void onDialogConfirmClicked(TwoButtonDialog dialog, View v) {
        // The dialog is dismissed before the retry, so a second failure opens a fresh dialog
        // instead of leaving the old one on top.
        dialog.cancelDialog();
        loadImage();
    }
}
