/*
 * A single photo slot that shows a placeholder, upload progress, the loaded image or a failure,
 * all driven by one integer status. Every visual change goes through setStatus, which stores the
 * code and either hides the view or calls one of the show methods. setEditable reapplies the
 * current status so the clear button and placeholder styling follow the flag. As a
 * PhotoUploadListener it maps progress to an uploading percentage, failure to the failed state and
 * success to setPhoto. setPhoto loads the local file with Glide and falls back to the remote URL
 * on the main thread if that load fails; any load that reaches onResourceReady switches the slot
 * to the uploaded state.
 */
package com.dalveren.kyc.ui.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.util.GlidePreloader;
import com.dalveren.kyc.DrawableRes2;
import com.dalveren.kyc.KycColors;
import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.KycStringIds;
import com.dalveren.kyc.LayoutIds;
import com.dalveren.kyc.data.FileInfo;
import com.dalveren.log.LogUtil;

public class PhotoDisplaySmallView extends ConstraintLayout implements PhotoUploadListener {
    /**
     * NONE hides the slot and UNCHOOSED shows the placeholder. UPLOAD_FAIL and LOAD_FAIL look the
     * same on screen but stay distinct for getStatus.
     */
    public static final int STATUS_PHOTO_NONE = 1;
    public static final int STATUS_PHOTO_UNCHOOSED = 0;
    public static final int STATUS_PHOTO_UPLOADING = 2;
    public static final int STATUS_PHOTO_UPLOADED = 3;
    public static final int STATUS_UPLOAD_FAIL = 4;
    public static final int STATUS_LOAD_FAIL = 5;

    private static final String TAG = "PhotoDisplaySmallView";
    /**
     * Built once when the class loads, from a resource string followed by " %d%%", so the value 42
     * renders as that text plus " 42%".
     */
    public static final String uploadProgressFormat = ResourceUtils.getString(KycStringIds.uploading) + " %d%%";
    /**
     * Used to post the remote-URL fallback from the local load's failure callback back onto the
     * main looper.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImageView photoImage;
    public View statusBackground;
    public TextView statusText;
    public ImageView clearButton;

    public int status;
    public boolean editable;

    public PhotoDisplaySmallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoDisplaySmallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Static accessor through which the anonymous Glide listener in setPhoto reaches the handler.
     */
    public static Handler getMainHandler(PhotoDisplaySmallView view) {
        return view.mainHandler;
    }

    @Override
    public void showUploadFailed() {
        setStatus(STATUS_UPLOAD_FAIL);
    }

    public boolean getIsEditable() {
        return editable;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Reapplying the current status redraws the slot at once, so the editable-dependent clear
     * button and placeholder colours update without a new status.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        setStatus(status);
    }

    public void setOnClearClickListener(OnClickListener listener) {
        if (clearButton != null) {
            clearButton.setOnClickListener(listener);
        }
    }

    @UiThread
    public void setPhoto(@NonNull FileInfo fileInfo) {
        if (fileInfo == null) {
            return;
        }

        // The slot shows the uploading background until Glide reports success or the fallback
        // takes over.
        setStatus(STATUS_PHOTO_UPLOADING);
        String filePath = fileInfo.getFilePath();
        if (!TextUtils.isEmpty(filePath)) {
            // Show the local file first; fall back to the remote URL if it cannot be loaded
            RequestBuilder<Drawable> glideRequest = Glide.with(this).load(filePath).dontAnimate();
            glideRequest = glideRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
            glideRequest.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // The fallback is posted rather than called directly, so setPhotoUrl and its
                    // status change run on the main thread. Returning false still lets Glide pass
                    // the failure on to its target.
                    PhotoDisplaySmallView.getMainHandler(PhotoDisplaySmallView.this).post(() -> applyPhotoUrl(fileInfo));
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    LogUtil.debug(TAG, "onResourceReady: ");
                    setStatus(STATUS_PHOTO_UPLOADED);
                    return false;
                }

                private void applyPhotoUrl(FileInfo fileInfo) {
                    setPhotoUrl(fileInfo.getFileUrl());
                }
            });
            glideRequest.into(photoImage);

            // Also requests the remote URL through GlidePreloader while the local load is in
            // progress.
            GlidePreloader.preload(fileInfo.getFileUrl());
        } else {
            // With no local path, the remote URL is loaded directly, and an empty URL ends in the
            // upload-failed state.
            setPhotoUrl(fileInfo.getFileUrl());
        }
    }

    @UiThread
    public void setPhotoUrl(@NonNull String url) {
        setStatus(STATUS_PHOTO_UPLOADING);
        // An empty or null URL skips Glide entirely, and the status moves from uploading straight
        // to upload failed.
        if (TextUtils.isEmpty(url)) {
            setStatus(STATUS_UPLOAD_FAIL);
        } else {
            RequestBuilder<Drawable> glideRequest = Glide.with(this).load(url).dontAnimate();
            glideRequest = glideRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
            glideRequest.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    LogUtil.error(TAG, "load image[%s] fail: %s", url, e != null ? e.getMessage() : null);
                    // Remote load failures use LOAD_FAIL so they can be told apart from upload
                    // failures, even though both draw the failed state.
                    setStatus(STATUS_LOAD_FAIL);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    LogUtil.debugFormatted(TAG, "load image[%s] success", url);
                    setStatus(STATUS_PHOTO_UPLOADED);
                    return false;
                }
            });
            glideRequest.into(photoImage);
        }
    }

    public void setReUploadClickListener(OnClickListener listener) {
    }

    public void setStatus(int status) {
        this.status = status;
        // Codes outside the six constants are still stored in status but leave the view as it was.
        switch (status) {
            case STATUS_PHOTO_NONE:
                hide();
                break;
            case STATUS_PHOTO_UNCHOOSED:
                // The unchosen status is drawn as the placeholder: a styled background and
                // placeholder text with the photo hidden.
                showUploadedState();
                break;
            case STATUS_PHOTO_UPLOADING:
                showUploadingState();
                break;
            case STATUS_PHOTO_UPLOADED:
                showPhotoState();
                break;
            case STATUS_UPLOAD_FAIL:
            case STATUS_LOAD_FAIL:
                showFailedState();
                break;
        }
    }

    @Override
    public void setUploadProgress(float progress) {
        setStatus(STATUS_PHOTO_UPLOADING);
        // Progress is a fraction truncated to a whole percent, so 0.427 becomes 42. The status is
        // set first because showUploadingState makes statusText visible but does not set its text.
        statusText.setText(String.format(uploadProgressFormat, (int) (progress * 100f)));
    }

    @Override
    public void setUploadSuccess(FileInfo fileInfo) {
        setPhoto(fileInfo);
    }

    public final void hide() {
        // INVISIBLE rather than GONE, so a hidden slot still takes up its space in the layout.
        setVisibility(View.INVISIBLE);
    }

    public final void initView(Context context) {
        // The child views must be inflated and looked up before the first setStatus, because every
        // show method touches them.
        LayoutInflater.from(context).inflate(LayoutIds.photo_display_small_view, this);

        setBackground(ContextCompat.getDrawable(getContext(), DrawableRes2.photo_display_background));

        photoImage = findViewById(KycIds.photo_image);
        statusBackground = findViewById(KycIds.status_background);
        statusText = findViewById(KycIds.status_text);
        clearButton = findViewById(KycIds.clear_button);
        // The slot starts hidden; setEditable(true) then reapplies NONE with the flag set.
        setStatus(STATUS_PHOTO_NONE);
        setEditable(true);
    }

    /**
     * The clear button is shown on failure whether or not the slot is editable.
     */
    public final void showFailedState() {
        statusBackground.setVisibility(View.VISIBLE);
        statusBackground.setBackground(ContextCompat.getDrawable(getContext(), DrawableRes2.upload_failed_background));
        photoImage.setVisibility(View.INVISIBLE);
        clearButton.setVisibility(View.VISIBLE);

        statusText.setVisibility(View.VISIBLE);
        statusText.setTextColor(ContextCompat.getColor(getContext(), KycColors.status_text));
        statusText.setText(getContext().getString(KycStringIds.upload_failed));
        setVisibility(View.VISIBLE);
    }

    public final void showPhotoState() {
        statusBackground.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        photoImage.setVisibility(View.VISIBLE);
        // In the photo state the clear button depends on the editable flag.
        clearButton.setVisibility(editable ? View.VISIBLE : View.GONE);
        setVisibility(View.VISIBLE);
    }

    public final void showUploadedState() {
        photoImage.setVisibility(View.INVISIBLE);
        statusBackground.setVisibility(View.VISIBLE);
        // The placeholder background and text colour both switch on the editable flag.
        statusBackground.setBackground(ContextCompat.getDrawable(getContext(), editable ? DrawableRes2.placeholder_background_editable : DrawableRes2.placeholder_background_disabled));
        clearButton.setVisibility(View.GONE);
        statusText.setVisibility(View.VISIBLE);
        statusText.setTextColor(ContextCompat.getColor(getContext(), editable ? KycColors.placeholder_text_editable : KycColors.placeholder_text_disabled));
        statusText.setText(getContext().getString(KycStringIds.photo_placeholder));
        setVisibility(View.VISIBLE);
    }

    /**
     * The status text keeps whatever it held before; setUploadProgress writes the percentage after
     * calling this.
     */
    public final void showUploadingState() {
        photoImage.setVisibility(View.INVISIBLE);
        statusBackground.setVisibility(View.VISIBLE);
        statusBackground.setBackground(ContextCompat.getDrawable(getContext(), DrawableRes2.uploading_background));
        statusText.setVisibility(View.VISIBLE);
        statusText.setTextColor(ContextCompat.getColor(getContext(), KycColors.status_text));
        clearButton.setVisibility(View.GONE);
        setVisibility(View.VISIBLE);
    }
}
