/*
 * Cover image laid over the video that shows a loaded cover or, on pause, the player's last frame.
 * Covers are loaded through the image loader or decoded from a local file. Its visibility follows
 * play states and event 3902, and it becomes visible again when detached, so it covers the surface
 * whenever the video is not showing.
 */
package com.dalveren.sz.player.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;

import com.dalveren.sz.mediaplayer.PlayerDrawables;
import com.dalveren.sz.mediasdk.mediautils.loader.SSZMediaImageLoader;
import com.dalveren.sz.mediasdk.mediautils.loader.ImageRequest;
import com.dalveren.sz.mediasdk.mediautils.utils.StringUtils;
import com.dalveren.sz.player.controller.ComponentHelper;
import com.dalveren.sz.player.controller.ControllerHost;
import com.dalveren.sz.player.controller.PlayerController;

public class VideoCoverComponent extends AppCompatImageView implements PlayerController {

    public ControllerHost controllerHost;
    /**
     * Once set by freeze, pause snapshots stop replacing the image; nothing here sets it back.
     */
    public boolean frozen = false;

    public VideoCoverComponent(@NonNull Context context) {
        this(context, null);
    }

    public VideoCoverComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCoverComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void loadCover(Uri coverLocalPath) {
        loadImage(coverLocalPath, false);
    }

    public void loadCoverCached(Uri coverLocalPath) {
        loadImage(coverLocalPath, true);
    }

    /**
     * RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888. The placeholder is added only
     * when shouldPlaceholder is true.
     */
    public void loadImage(Uri coverLocalPath, boolean shouldPlaceholder) {
        ImageRequest imageRequest = SSZMediaImageLoader.newRequest(getContext())
                .load(coverLocalPath);

        if (shouldPlaceholder) {
            imageRequest.placeholder(PlayerDrawables.coverPlaceholder);
        }

        imageRequest.bitmapConfig(Bitmap.Config.RGB_565)
                .priority(SSZMediaImageLoader.Priority.HIGH)
                .into(this);
    }

    public void loadLocalFile(String localPath) {
        // Blank paths such as "   " are ignored before any decode is tried.
        if (StringUtils.isEmpty(localPath)) return;
        if (localPath.trim().length() == 0) return;

        Bitmap bitmap = decodeBitmap(localPath);

        // Keeps the current image when the decode fails or gives a recycled bitmap.
        if (bitmap != null && !bitmap.isRecycled()) {
            setImageBitmap(bitmap);
        }
    }

    public void freeze() {
        frozen = true;
    }

    public static Bitmap decodeBitmap(String filePath) {
        if (StringUtils.isEmpty(filePath)) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // BitmapFactory.decodeFile returns null for a file it cannot decode, so callers must check
        // the result.
        return BitmapFactory.decodeFile(filePath, options);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setControllerHost(ControllerHost controllerHost) {
        this.controllerHost = controllerHost;
    }

    @Override
    public void onAttached() {
        ComponentHelper.onAttached(this);
    }

    @Override
    public void onDetached() {
        // Becoming visible on detach means the cover shows again when the component is next
        // attached.
        setVisibility(VISIBLE);
    }

    @Override
    public void onLifecycleEvent(Lifecycle.Event event) {
        // Only ON_PAUSE is handled. The current frame replaces the cover, so resuming shows the
        // last frame instead of the original cover.
        switch (event) {
            case ON_PAUSE:
                if (frozen) return;
                Bitmap bmp = null;
                if (controllerHost != null) {
                    bmp = controllerHost.snapshot();
                }
                if (bmp != null && !bmp.isRecycled()) {
                    setImageBitmap(bmp);
                }
        }
    }

    @Override
    public void onPlayEvent(int eventCode, Bundle bundle) {
        // Event 3902 hides the cover. Later play states can show it again through
        // onPlayStateChanged.
        if (eventCode == 3902) {
            setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPlayStateChanged(int state) {
        // States 3 and 4 hide the cover, states 5 to 7 keep its current visibility, and any other
        // state shows it. For example, state 0 makes it visible.
        switch (state) {
            case 3:
            case 4:
                setVisibility(INVISIBLE);
                break;
            case 5:
            case 6:
            case 7:
                break;
            default:
                setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
