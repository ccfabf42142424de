/*
 * Compound widget for one photo slot: a take-photo entry, or a photo area that switches between
 * empty, loading, loaded, upload-progress and upload-failed states, with title, tip, optional tag,
 * example link and error text around it. Construction inflates the layout, binds the child views
 * and then applies the XML attributes, in that order. A photo arrives through setPhoto, which
 * tries the FileInfo's local path before its remote URL, or through setPhotoUrl. Both load with
 * Glide into photoImage and report to an optional PhotoLoadListener, while the PhotoUploadListener
 * callbacks drive the progress, success and failure states. The last URL and a main-thread Handler
 * are shared by loading, retry and clear, and the view is meant to be driven from the UI thread.
 */
package com.dalveren.kyc.ui.photoview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.util.GlidePreloader;
import com.dalveren.kyc.KycColors;
import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.KycStringIds;
import com.dalveren.kyc.KycStyleable;
import com.dalveren.kyc.LayoutIds;
import com.dalveren.kyc.data.FileInfo;
import com.dalveren.log.LogUtil;
import com.dalveren.mitrauilib.widget.APCTipView;
import com.dalveren.utils.ClickDebouncer;
import com.dalveren.app.util.DisplayUtils;

/**
 * 上传照片功能的图片展示view
 */
public class PhotoDisplayView extends LinearLayout implements PhotoUploadListener{

    static {
        DisplayUtils.dpToPx(5.0F);
    }

    /**
     * Built once, when the class is initialised, from a localised prefix plus " %d%%", so a
     * progress of 45 formats as the prefix followed by " 45%"; a later change of app language does
     * not rebuild it.
     */
    public final static String progressFormat = ResourceUtils.getString(KycStringIds.uploadProgress) + " %d%%";

    //图片clear图标
    public ImageView clearIcon;
    //图片显示view
    public View photoContainer;
    public ImageView photoImage;
    public Group photoGroup;
    //加载中
    public Group loadingGroup;
    //空的时候
    public Group emptyGroup;
    //上传中
    public Group uploadProgressGroup;
    //上传失败
    public Group uploadFailedGroup;
    //查看图片 重拍
    public ViewGroup viewPhotoContainer;
    public ViewGroup retakeContainer;
    //加载中 重试view
    public TextView loadingHintText;
    public TextView reloadHintText;
    public TextView uploadProgressText;

    //上方标题
    public TextView titleText;
    //APCTipView
    public APCTipView tipView;
    //可选字段
    public TextView optionalText;
    public TextView tipContentText;
    //样例
    public ViewGroup exampleContainer;
    //错误提示
    public TextView errorText;
    //点击重试按钮
    public View retryView;
    //点击check reupload按钮
    public View reUploadView;
    //点击查看图片
    public TextView viewPhotoText;
    //重拍文字
    public TextView retakeText;
    //拍照按钮
    public View takePhotoView;
    //拍照文字
    public TextView takePhotoText;
    public ImageView takePhotoIcon;
    public ImageView retakePhotoIcon;

    /**
     * Remembered as well as applied, because showLoadedState re-applies it every time the photo
     * becomes visible.
     */
    public boolean clearIconVisible;
    /**
     * Last URL handed to setPhoto or setPhotoUrl. Retry reloads it, and clearPhoto sets it back to
     * null.
     */
    public String photoUrl;
    public PhotoLoadListener photoListener;
    public View.OnClickListener imageClearListener;

    public View.OnClickListener reUploadListener;

    /**
     * Carries the posted local-to-remote fallback from setPhoto. Clearing and detaching drop its
     * pending messages.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());;

    public PhotoDisplayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both constructors end here, so every instance is inflated and configured from its attributes
     * before any setter can be called.
     */
    public PhotoDisplayView(@NonNull Context context,
                            @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    @Nullable
    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * 初始化属性
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        // Inflation and bindViews must come before the attributes are read, because setTitle,
        // setTipInfo and the other setters write into the bound child views, which are null until
        // then.
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context)
                .inflate(LayoutIds.viewPhotoDisplay, this);
        bindViews();

        TypedArray array = context.obtainStyledAttributes(attrs, KycStyleable.photoDisplayView);

        setTitle(array.getString(KycStyleable.photoDisplayViewTitle));
        setTipContent(array.getString(KycStyleable.photoDisplayViewTipContent));
        setTipInfo(array.getString(KycStyleable.photoDisplayViewTipInfoTitle), array.getString(KycStyleable.photoDisplayViewTipInfoContent));

        // Defaults to a hidden clear icon and a hidden optional tag when the XML leaves these
        // attributes out.
        clearIconVisible = array.getBoolean(KycStyleable.photoDisplayViewClearIconVisible, false);
        setClearIconVisible(clearIconVisible);
        setOptionalVisible(array.getBoolean(KycStyleable.photoDisplayViewOptionalVisible, false));

        // The TypedArray is recycled only after its last read; reading from it afterwards is not
        // allowed.
        array.recycle();
    }

    /**
     * Looks every child up by id in the layout that was just inflated, so it has to run after
     * inflate; any id missing from the layout leaves a null field that later calls would
     * dereference.
     */
    public final void bindViews(){
        takePhotoView = findViewById(KycIds.takePhotoView);
        photoContainer = findViewById(KycIds.photoContainer);

        photoImage = findViewById(KycIds.photoImage);
        photoGroup = findViewById(KycIds.photoGroup);
        loadingGroup = findViewById(KycIds.loadingGroup);
        emptyGroup = findViewById(KycIds.emptyGroup);
        uploadProgressGroup = findViewById(KycIds.uploadProgressGroup);
        uploadFailedGroup = findViewById(KycIds.uploadFailedGroup);
        viewPhotoContainer = findViewById(KycIds.viewPhotoContainer);
        retakeContainer = findViewById(KycIds.retakeContainer);

        loadingHintText = findViewById(KycIds.loadingHintText);
        reloadHintText = findViewById(KycIds.reloadHintText);
        uploadProgressText = findViewById(KycIds.uploadProgressText);

        clearIcon = findViewById(KycIds.clearIcon);

        retryView = findViewById(KycIds.retryView);
        reUploadView = findViewById(KycIds.reUploadView);

        titleText = findViewById(KycIds.titleText);
        tipView = findViewById(KycIds.tipView);
        optionalText = findViewById(KycIds.optionalText);
        tipContentText = findViewById(KycIds.tipContentText);
        exampleContainer = findViewById(KycIds.exampleContainer);
        errorText = findViewById(KycIds.errorText);

        viewPhotoText = findViewById(KycIds.viewPhotoText);
        retakeText = findViewById(KycIds.retakeText);
        takePhotoText = findViewById(KycIds.takePhotoText);

        takePhotoIcon = findViewById(KycIds.takePhotoIcon);
        retakePhotoIcon = findViewById(KycIds.retakePhotoIcon);

        // Starts with the photo area hidden; it is only shown once a state method, setPhotoUrl or
        // setUploadProgress runs.
        photoContainer.setVisibility(GONE);
        setClickListeners();
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops any fallback load still queued by setPhoto, so no Glide request is started for a
        // view that has already left the window.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * 设置错误提示
     */
    public void setErrorMessage(String message, int errorImageVisible) {
        // A null or empty message hides the error and restores the normal title colour, whatever
        // the flag says.
        if (TextUtils.isEmpty(message)) {
            errorText.setVisibility(GONE);
            titleText.setTextColor(getResources().getColor(KycColors.titleNormal));
            return;
        }

        errorText.setVisibility(VISIBLE);
        errorText.setText(message);
        // Only the exact value 1 turns the title to the error colour. For example, ("Too dark", 1)
        // shows the text with a red-state title, while ("Too dark", 0) or ("Too dark", 2) shows
        // the same text with the normal title colour.
        if (errorImageVisible != 1){
            titleText.setTextColor(getResources().getColor(KycColors.titleNormal));
        }else{
            titleText.setTextColor(getResources().getColor(KycColors.titleError));
        }
    }

    @UiThread
    public void clearPhoto() {
        // Pending fallbacks are removed first; otherwise a queued applyPhoto could reload the
        // photo right after it was cleared. Glide's clear cancels any in-flight request on
        // photoImage and releases its image.
        mainHandler.removeCallbacksAndMessages(null);
        Glide.with(this).clear(photoImage);
        photoUrl = null;
        photoContainer.setVisibility(GONE);
        takePhotoView.setVisibility(VISIBLE);
        errorText.setVisibility(GONE);
    }

    /**
     * 显示空图片
     */
    public final void showEmptyState() {
        // All four show*State methods set the same seven views so that at most one status group is
        // visible. photoGroup uses INVISIBLE rather than GONE, so the photo keeps its space in the
        // layout while a status group is shown over it.
        takePhotoView.setVisibility(GONE);
        photoContainer.setVisibility(VISIBLE);
        photoGroup.setVisibility(INVISIBLE);
        loadingGroup.setVisibility(GONE);
        emptyGroup.setVisibility(VISIBLE);
        uploadProgressGroup.setVisibility(GONE);
        uploadFailedGroup.setVisibility(GONE);
    }

    /**
     * 显示加载中
     */
    public final void showLoadingState() {
        takePhotoView.setVisibility(GONE);
        photoContainer.setVisibility(VISIBLE);
        photoGroup.setVisibility(INVISIBLE);
        loadingGroup.setVisibility(VISIBLE);
        emptyGroup.setVisibility(GONE);
        uploadProgressGroup.setVisibility(GONE);
        uploadFailedGroup.setVisibility(GONE);
    }

    /**
     * 显示正常图片
     */
    public final void showLoadedState() {
        takePhotoView.setVisibility(GONE);
        photoContainer.setVisibility(VISIBLE);
        photoGroup.setVisibility(VISIBLE);
        // Re-applied after photoGroup becomes visible, so the clear icon ends up matching the
        // remembered setting rather than whatever the group change left.
        setClearIconVisible(clearIconVisible);
        loadingGroup.setVisibility(GONE);
        emptyGroup.setVisibility(GONE);
        uploadProgressGroup.setVisibility(GONE);
        uploadFailedGroup.setVisibility(GONE);
    }

    /**
     * 显示上传失败
     */
    public final void showUploadFailedState(){
        // Keeps photoUrl unchanged, so the retry button can still reload the last URL from this
        // state.
        takePhotoView.setVisibility(GONE);
        photoContainer.setVisibility(VISIBLE);
        photoGroup.setVisibility(INVISIBLE);
        loadingGroup.setVisibility(GONE);
        emptyGroup.setVisibility(GONE);
        uploadProgressGroup.setVisibility(GONE);
        uploadFailedGroup.setVisibility(VISIBLE);
    }

    /**
     * 设置点击事件
     */
    public final void setClickListeners() {
        // Only these three internal buttons are wired here. The take-photo, retake, view and
        // example clicks are wired later by their setters.
        clearIcon.setOnClickListener(new ClickDebouncer(this::onClearClicked));
        retryView.setOnClickListener(new ClickDebouncer(this::onRetryClicked));
        reUploadView.setOnClickListener(new ClickDebouncer(this::onReUploadClicked));
    }

    /**
     * 关闭
     */
    private void onClearClicked(View v) {
        // The view is reset before the external listener runs, so inside that listener getPhotoUrl
        // already returns null.
        clearPhoto();

        if (imageClearListener != null) {
            imageClearListener.onClick(v);
        }
    }

    /**
     * 重试
     */
    private void onRetryClicked(View v) {
        // Reloads the last URL; if clearPhoto has nulled it, or it is empty, setPhotoUrl falls
        // through to the empty state instead of calling Glide.
        showLoadingState();
        setPhotoUrl(photoUrl);
    }

    /**
     * reupload点击
     * @param v
     */
    private void onReUploadClicked(View v) {
        if (reUploadListener != null) {
            reUploadListener.onClick(v);
        }
    }

    /**
     * 显示图片的X图标
     */
    public void setClearIconVisible(boolean clearIconVisible) {
        // Stores the flag first so later showLoadedState calls keep honouring it.
        this.clearIconVisible = clearIconVisible;
        if (clearIconVisible) {
            clearIcon.setVisibility(VISIBLE);
        } else {
            clearIcon.setVisibility(GONE);
        }
    }


    /**
     * 设置可查看样例点击事件
     */
    public void setExampleViewListener(OnClickListener exampleViewListener) {
        // Each call replaces the previous listener on exampleContainer.
        exampleContainer.setOnClickListener(new ClickDebouncer(exampleViewListener));
    }


    /**
     * 设置图片可关闭的监听
     */
    public void setImageClearListener(OnClickListener imageClearListener) {
        // Called from onClearClicked after the photo has already been cleared.
        this.imageClearListener = imageClearListener;
    }

    /**
     * 是否显示提示view
     */
    public void setInfoViewVisible(boolean visible) {

        // Only toggles visibility; the texts set by setTipInfo are kept.
        if (visible) {
            tipView.setVisibility(VISIBLE);
        } else {
            tipView.setVisibility(GONE);
        }
    }

    /**
     * 设置可上传的文件信息 title content
     */
    public void setTipInfo(CharSequence title, CharSequence content) {

        // Hides the tip only when both the title and the content are empty; if only one is given,
        // the tip still shows, with the other part blank.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
            tipView.setVisibility(GONE);
            return;
        }

        tipView.setVisibility(VISIBLE);
        tipView.setTipTitleText(title);
        tipView.setTipContentText(content);
    }

    /**
     * 上传中加载
     */
    @UiThread
    public void setLoadingHint(String string) {
        // The text is set even when it is empty, so a hidden hint never keeps an old message.
        loadingHintText.setText(string);

        if (!TextUtils.isEmpty(string)) {
            loadingHintText.setVisibility(VISIBLE);
        } else {
            loadingHintText.setVisibility(GONE);
        }
    }

    /**
     * 是否显示可选字段
     */
    public void setOptionalVisible(boolean visible) {

        if (visible) {
            optionalText.setVisibility(VISIBLE);
        } else {
            optionalText.setVisibility(GONE);
        }
    }

    /**
     * 设置图片
     */
    @UiThread
    public void setPhoto(@NonNull FileInfo fileInfo) {
        // A null FileInfo shows the empty-photo placeholder and starts no load.
        if (fileInfo == null) {
            showEmptyState();
            return;
        }

        // The remote URL is recorded before anything loads, so retry and getPhotoUrl use it even
        // while the local file is the one on screen.
        this.photoUrl = fileInfo.getFileUrl();
        String photoPath = fileInfo.getFilePath();

        // A non-empty local path is tried first. When it is null or empty, the code goes straight
        // to the URL.
        if (!TextUtils.isEmpty(photoPath)) {
            RequestListener<Drawable> listener = new RequestListener<Drawable>() {

                @Override
                public boolean onResourceReady(Drawable resource, Object model,
                                               Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    showLoadedState();
                    if (photoListener != null){
                        photoListener.onLoadSucceeded(resource, target, dataSource);
                    }
                    // Returning false lets Glide still put the drawable into photoImage itself.
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                            Target<Drawable> target, boolean isFirstResource) {
                    // 本地图片加载失败时改为加载网络图片
                    mainHandler.post(() -> {
                        // Runs on a later main-loop turn. Glide does not allow a new load to be
                        // started on the same target from inside its own callback, so the switch
                        // to the URL is posted rather than called directly.
                        applyPhoto(fileInfo);
                    });

                    // A failed local load is not reported to photoListener; only the URL load that
                    // follows can report a failure.
                    return false;
                }

                // Goes through setPhotoUrl, so the fallback shows the loading state and then
                // either the loaded or the empty state.
                private void applyPhoto(@NonNull FileInfo fileInfo) {
                    setPhotoUrl(fileInfo.getFileUrl());
                }

            };

            // No loading state is shown on this path; the view keeps its current state until
            // onResourceReady switches it to loaded.
            Glide.with(this).load(photoPath).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(listener).into(photoImage);

            // 预加载网络图片
            GlidePreloader.preload(fileInfo.getFileUrl());
        } else {
            // 加载原图不存在的时候, 加载网络图片
            setPhotoUrl(fileInfo.getFileUrl());
        }
    }

    public void setPhotoListener(PhotoLoadListener photoListener) {
        this.photoListener = photoListener;
    }

    /**
     * 更新图片
     */
    @UiThread
    public void setPhotoUrl(@NonNull String photoUrl) {
        // Shows the photo area before anything else, so the take-photo entry disappears even when
        // the URL turns out to be empty.
        takePhotoView.setVisibility(GONE);
        photoContainer.setVisibility(VISIBLE);
        this.photoUrl = photoUrl;
        // An empty or null URL shows the empty placeholder without a Glide request. Any image
        // already in photoImage stays behind the INVISIBLE group.
        if (TextUtils.isEmpty(photoUrl)) {
            showEmptyState();
        } else {
            showLoadingState();
            RequestListener<Drawable> listener = new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    LogUtil.debugFormatted("KYC_PhotoDisplayView", "load image[%s] success", photoUrl);
                    showLoadedState();
                    if (photoListener != null){
                        photoListener.onLoadSucceeded(resource, target, dataSource);
                    }
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // The exception can be null, so the message is guarded before it is logged.
                    LogUtil.error("KYC_PhotoDisplayView", "load image[%s] fail: %s", photoUrl, e != null ? e.getMessage() : null);
                    // A failed URL falls back to the empty state and hands the GlideException on
                    // as the plain Exception that PhotoLoadListener takes.
                    showEmptyState();
                    if (photoListener != null){
                        photoListener.onLoadFailed(e, target);
                    }
                    return false;
                }
            };



            // Loading into the same photoImage replaces any earlier request on it, so a retry or a
            // fallback takes the place of the pending load.
            Glide.with(this)
                    .load(photoUrl)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(listener)
                    .into(photoImage);
        }
    }

    /**
     * reupload
     */
    public void setReUploadClickListener(OnClickListener reUploadClickListener){
        // Invoked from the reUploadView click through onReUploadClicked; null leaves that click
        // doing nothing.
        this.reUploadListener = reUploadClickListener;
    }

    /**
     * 更新重试引导语
     */
    @UiThread
    public void setReloadHint(String string) {
        // Same rule as setLoadingHint: empty or null text hides the hint.
        reloadHintText.setText(string);

        if (!TextUtils.isEmpty(string)) {
            reloadHintText.setVisibility(VISIBLE);
        } else {
            reloadHintText.setVisibility(GONE);
        }
    }

    /**
     * 设置重拍按钮点击
     */
    @UiThread
    public void setRetakeListener(OnClickListener listener) {
        // Each call replaces the listener on retakeContainer, wrapped in ClickDebouncer.
        retakeContainer.setOnClickListener(new ClickDebouncer(listener));
    }

    /**
     * Takes a drawable resource id, not a colour or a Drawable.
     */
    public void setRetakePhotoIcon(@DrawableRes int resId) {
        retakePhotoIcon.setImageResource(resId);
    }

    public void setRetakePhotoText(CharSequence text) {
        retakeText.setText(text);
    }


    public void setTakePhotoIcon(@DrawableRes int resId) {
        takePhotoIcon.setImageResource(resId);
    }

    /**
     * The listener goes on the whole take-photo entry, not only on its icon or text.
     */
    @UiThread
    public void setTakePhotoListener(OnClickListener listener) {
        takePhotoView.setOnClickListener(new ClickDebouncer(listener));
    }

    public void setTakePhotoText(CharSequence text) {
        takePhotoText.setText(text);
    }


    /**
     * Expects a resolved colour value, not a colour resource id.
     */
    public void setTakePhotoTextColor(@ColorInt int color) {
        takePhotoText.setTextColor(color);
    }


    /**
     * 设置提示消息
     */
    public void setTipContent(@NonNull CharSequence content) {
        // Null is treated like empty here and hides the line, so the XML attribute may be left
        // out.
        if (TextUtils.isEmpty(content)) {
            tipContentText.setVisibility(GONE);
        } else {
            tipContentText.setVisibility(VISIBLE);
            tipContentText.setText(content);
        }
    }

    /**
     * 设置上方标题
     */
    public void setTitle(String title) {
        // A null title clears the text but keeps the view visible.
        titleText.setText(title);
    }

    /**
     * Turns a 0–1 upload ratio into a whole percent and shows only the progress group over the
     * invisible photo.
     */
    @Override
    public void setUploadProgress(float ratio) {
        // The cast truncates rather than rounds: 0.456 becomes 45 and 0.999 becomes 99. Nothing
        // clamps it, so 1.2 would show 120.
        int progress = (int)(ratio * 100);
        takePhotoView.setVisibility(GONE);
        photoContainer.setVisibility(VISIBLE);
        photoGroup.setVisibility(INVISIBLE);
        loadingGroup.setVisibility(GONE);
        emptyGroup.setVisibility(GONE);
        uploadProgressGroup.setVisibility(VISIBLE);
        uploadFailedGroup.setVisibility(GONE);
        uploadProgressText.setText(String.format(progressFormat, progress));
    }

    /**
     * Success is shown by loading the result through setPhoto, so the freshly uploaded local file
     * is tried before its URL.
     */
    @Override
    public void setUploadSuccess(@NonNull FileInfo result) {
        setPhoto(result);
    }

    /**
     * Leaves photoUrl unchanged, so retry from the failed state reloads the previous URL.
     */
    @Override
    public void showUploadFailed() {
        showUploadFailedState();
    }

    /**
     * 设置查看图片点击事件
     */
    @UiThread
    public void setViewListener(OnClickListener listener) {
        // The listener is wrapped in ClickDebouncer and replaces any earlier one.
        viewPhotoContainer.setOnClickListener(new ClickDebouncer(listener));
    }

    /**
     * 设置查看文字
     */
    public void setViewPhotoText(CharSequence text) {
        // Sets only the label; the click handling comes from setViewListener.
        viewPhotoText.setText(text);
    }

}
