/*
 * Loads and cancels images with Glide for an ImageRequest2. load first checks that the request
 * names a source. It then resolves a RequestManager from the fragment, context or view, giving up
 * quietly if the owning activity is destroyed. Next it picks the source and applies placeholder,
 * error, fallback, priority, scale and transform options. Finally it hands the builder to an
 * ImageView target or to a caller-supplied Target. Every target is wrapped in ListenerTarget so
 * the request's LoadListener hears the outcome; WebP image types also get their loop count and
 * play-end callback through WebpDrawableHelper.
 */
package com.dalveren.sz.imageloader.strategy.impl.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.dalveren.sz.imageloader.ImageRequest2;
import com.dalveren.sz.imageloader.listener.LoadListener;
import com.dalveren.sz.imageloader.strategy.ImageStrategy;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import timber.log.Timber;

/**
 * Glide 策略实现
 */
public class GlideStrategy implements ImageStrategy {

    /**
     * @param imageRequest 相关参数
     */
    @Override
    public void load(ImageRequest2 imageRequest) {
        // validateConfig returns true when the load must stop: either the request is null, or it
        // has no url, uri or resource id, in which case the placeholder is shown first.
        if (validateConfig(imageRequest)) return;
        RequestBuilder<Drawable> requestBuilder = buildRequest(imageRequest);
        // A null builder means the owning activity is already destroyed. The load is then dropped
        // without any listener callback, not even onStart.
        if (requestBuilder == null) return;

        LoadListener listener = imageRequest.listener;

        if (listener != null) {
            // onStart is sent here because ListenerTarget does not pass onLoadStarted to the
            // listener. It fires before into() starts the request.
            listener.onStart();
        }

        // When both are set, imageView takes priority over target. The view branch chooses a
        // WebP-aware target according to imageType.
        if (imageRequest.imageView != null) {
            applyTarget(imageRequest, requestBuilder);
        } else if (imageRequest.target instanceof Target) {
            requestBuilder.into(wrapTarget(imageRequest));
        } else {
            // With neither an ImageView nor a Glide Target there is nowhere to deliver the result.
            // The listener gets onFailed right after onStart, and then the exception reaches the
            // caller.
            if (listener != null) {
                listener.onFailed();
            }
            throw new IllegalStateException("glide: target is null");
        }
    }

    @Override
    public void cancel(ImageRequest2 imageRequest) {
        // Clears the load on the view (or custom target), then frees the memory cache, which the
        // dialogs' out-of-memory retry relies on. The application's manager reaches any request,
        // even one from a destroyed activity.
        View view = imageRequest.imageView != null ? imageRequest.imageView : imageRequest.view;
        if (view != null) {
            Glide.with(view.getContext().getApplicationContext()).clear(view);
        } else if (imageRequest.target instanceof Target) {
            Glide.with(imageRequest.context.getApplicationContext()).clear((Target<?>) imageRequest.target);
        }
        // Runs on every call, including when neither a view nor a target was set.
        Glide.get(imageRequest.context).clearMemory();
    }

    private static final String TAG = "b";

    /**
     * Follows getBaseContext through the ContextWrapper chain until an Activity appears. An
     * application context, a non-wrapper Context or null yields null.
     */
    private static Activity findActivity(@Nullable Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // 页面是否被回收
    @SuppressLint("LogNotTimber")
    private boolean isActivityDestroyed(Context context) {
        Activity activity = findActivity(context);
        // A context with no Activity behind it counts as alive, so the load goes ahead.
        if (activity == null) return false;
        // Activity.isDestroyed exists only from API 17, so older devices never report a destroyed
        // activity here. The error is logged with a throwable to keep a stack trace. Skipping the
        // load avoids Glide.with rejecting the destroyed activity with this same message.
        if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
            String msg = "You cannot start a load for a destroyed activity";
            Log.e(TAG, "", new IllegalArgumentException(msg));
            return true;
        }
        return false;
    }

    //视图加载目标 wrapped
    @NonNull
    private ListenerTarget<Drawable> wrapTarget(ImageRequest2 imageRequest) {
        // The cast cannot check the Drawable type argument at runtime. load calls this only after
        // target has passed instanceof Target.
        return new ListenerTarget<>((Target<Drawable>) imageRequest.target, imageRequest.listener);
    }

    @NonNull
    private ListenerTarget<Drawable> wrapImageTarget(ImageRequest2 imageRequest) {
        // Plain view target used for every non-WebP imageType; DrawableImageViewTarget puts the
        // Drawable on the ImageView.
        return new ListenerTarget<>(new DrawableImageViewTarget(imageRequest.imageView), imageRequest.listener);
    }

    @NonNull
    private ListenerTarget<Drawable> wrapWebpTarget(ImageRequest2 imageRequest) {
        // Same view target, except that the loop count and the play-end callback are attached to
        // the drawable before it is displayed. Drawables that are not WebP pass through both
        // helpers unchanged. ListenerTarget has already called listener.onResourceReady before
        // this method runs.
        return new ListenerTarget<>(new DrawableImageViewTarget(imageRequest.imageView) {
            @Override
            public void onResourceReady(
                    @NonNull final Drawable resource,
                    @Nullable final com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {

                // set the loop count of the webp animation
                WebpDrawableHelper.setLoopCount(resource, imageRequest.loopCount);

                LoadListener listener = imageRequest.listener;
                if (listener != null) {
                    // register webp listener
                   WebpDrawableHelper.registerPlayEndListener(resource, listener);
                }
                // Called last so the drawable is fully configured before ImageViewTarget sets it
                // on the view and starts it if it is animatable.
                super.onResourceReady(resource, transition);
            }
        }, imageRequest.listener);
    }

    //配置
    @NonNull
    private RequestOptions buildOptions(ImageRequest2 config) {
        // For each of placeholder, error and fallback, a non-zero resource id wins over the
        // drawable. For example, with both placeholderResId and placeholderDrawable set, only the
        // resource id is used. Zero and null leave Glide's default.
        RequestOptions options = new RequestOptions();

        if (config.placeholderResId != 0) {
            options = options.placeholder(config.placeholderResId);
        } else if (config.placeholderDrawable != null) {
            options = options.placeholder(config.placeholderDrawable);
        }
        if (config.errorResId != 0) {
            options = options.error(config.errorResId);
        } else if (config.errorDrawable != null) {
            options = options.error(config.errorDrawable);
        }
        if (config.fallbackResId != 0) {
            options = options.fallback(config.fallbackResId);
        } else if (config.fallbackDrawable != null) {
            options = options.fallback(config.fallbackDrawable);
        }

        // Priority is applied first, then the scale type. The transform added later replaces the
        // scale transformation, which is why withScaleType adds CenterCrop back.
        options = applyScaleType(config, applyPriority(config, options));
        if (config.noAnimate) {
            options = options.dontAnimate();
        }

        // The return value is ignored, so this depends on the options object being changed in
        // place, as a fresh RequestOptions is.
        applyTransform(options, config);
        return options;
    }

    //构建请求
    @Nullable
    private RequestBuilder<Drawable> buildRequest(ImageRequest2 imageRequest) {
        // A null manager means the owner activity is destroyed; load treats this as a silent
        // abort.
        RequestManager requestManager = resolveRequestManager(imageRequest);
        if (requestManager == null) return null;

        RequestBuilder<Drawable> requestBuilder;
        // Sources are tried in order: url, then uri, then resourceId. validateConfig has already
        // rejected requests with none of them, so reaching the else means resourceId is non-zero
        // and is loaded as a resource id.
        if (!TextUtils.isEmpty(imageRequest.url)) {
            requestBuilder = requestManager.load(imageRequest.url);
        } else if (imageRequest.uri != null) {
            requestBuilder = requestManager.load(imageRequest.uri);
        } else {
            requestBuilder = requestManager.load(Integer.valueOf(imageRequest.resourceId));
        }
        requestBuilder = requestBuilder.apply(buildOptions(imageRequest));

        if (!TextUtils.isEmpty(imageRequest.thumbnailUrl)) {
            // The thumbnail request receives none of the request's options, so it gets no
            // placeholder, scale or transform.
            requestBuilder.thumbnail(requestManager.load(imageRequest.thumbnailUrl));
        }

        if (!TextUtils.isEmpty(imageRequest.errorUrl)) {
            // The errorUrl request gets its own copy of the same options, so it shows with the
            // same placeholder, scale and transform as the main image.
            requestBuilder.error(requestManager.load(imageRequest.errorUrl).apply(buildOptions(imageRequest)));
        }

        return requestBuilder;
    }

    /**
     * Get RequestManager
     * 创建需要的 Request Manager
     */
    @Nullable
    private RequestManager resolveRequestManager(ImageRequest2 config) {
        // Owners are tried in the order fragment, then context, then view. The first non-null
        // owner decides; if its activity is destroyed, null is returned rather than trying the
        // next owner.
        RequestManager requestManager = null;

        // activity could be destroyed after we close page,
        // but it can take milliseconds/seconds to show up the ui
        // so we need to use a util to check this before applying Glide image load
        if (config.fragment != null) {
            if (!isActivityDestroyed(config.fragment.getActivity())) {
                // fragment context
                requestManager = Glide.with(config.fragment);
            }
        } else if (config.context != null) {
            if (!isActivityDestroyed(config.context)) {
                // application/activity context
                requestManager = Glide.with(config.context);
            }
        } else if (config.view != null) {
            if (!isActivityDestroyed(config.view.getContext())) {
                // view context
                requestManager = Glide.with(config.view);
            }
        } else {
            // A request with no owner at all is a caller error, so it is thrown rather than
            // returned as a null manager.
            throw new IllegalStateException("glide: context or fragment is null");
        }

        return requestManager;
    }

    private void applyTarget(ImageRequest2 config, RequestBuilder<Drawable> requestBuilder) {
        // Both WebP types use the loop-count target; every other imageType gets the plain view
        // target.
        switch (config.imageType) {
            case STATIC_WEBP:
            case DYNAMIC_WEBP:
                requestBuilder.into(wrapWebpTarget(config));
                break;
            default:
                requestBuilder.into(wrapImageTarget(config));
                break;
        }
    }

    //校验参数
    private boolean validateConfig(ImageRequest2 imageRequest) {
        // true means the request is unusable and load must stop; false lets it proceed.
        if (imageRequest == null) {
            Timber.d("glide: no config");
            return true;
        } else if (imageRequest.resourceId == 0 && TextUtils.isEmpty(imageRequest.url) && imageRequest.uri == null) {
            Timber.d("glide: no url");
            showFallback(imageRequest);
            return true;
        }
        return false;
    }

    //展示备用图
    private void showFallback(ImageRequest2 imageRequest) {
        // Reads the view field, which must be an ImageView. The placeholder, resource id before
        // drawable, is set directly without Glide.
        View target = imageRequest.view;
        if (!(target instanceof ImageView)) return;

        if (imageRequest.placeholderResId != 0) {
            ((ImageView) target).setImageResource(imageRequest.placeholderResId);
        } else if (imageRequest.placeholderDrawable != null) {
            ((ImageView) target).setImageDrawable(imageRequest.placeholderDrawable);
        }
    }

    //设置图片优先级,默认设置 NORMAL
    private RequestOptions applyPriority(ImageRequest2 config, RequestOptions builder) {
        // A null priority leaves Glide's default. The four named constants map by name, for
        // example HIGH to Priority.HIGH, so their names must match Glide's enum. Any other
        // constant becomes NORMAL.
        if (config.priority != null) {
            com.bumptech.glide.Priority priority;
            switch (config.priority) {
                case IMMEDIATE:
                case HIGH:
                case NORMAL:
                case LOW:
                    priority = com.bumptech.glide.Priority.valueOf(config.priority.name());
                    break;
                default:
                    priority = com.bumptech.glide.Priority.NORMAL;
            }
            builder = builder.priority(priority);
        }
        return builder;
    }

    //设置图片显示样式
    private RequestOptions applyScaleType(ImageRequest2 config, RequestOptions builder) {
        // For scale types other than these three, a message is logged and no scale option is set.
        if (config.scaleType != null) {
            switch (config.scaleType) {
                case FIT_CENTER:
                    builder = builder.fitCenter();
                    break;
                case CENTER_CROP:
                    builder = builder.centerCrop();
                    break;
                case CENTER_INSIDE:
                    builder = builder.centerInside();
                    break;
                default:
                    Timber.e("no support for scaleType %s", config.scaleType.name());
            }
        }
        return builder;
    }

    //设置变换类型
    private void applyTransform(RequestOptions requestOptions, ImageRequest2 config) {
        // Adds the transform on top of the options: CIRCLE uses circleCrop, and CORNER rounds
        // corners by cornerRadius with zero margin. SQUARE crops to a square, and any other value
        // adds nothing.
        switch (config.transformType) {
            case CIRCLE:
                requestOptions.circleCrop();
                break;
            case CORNER:
                requestOptions.transform(withScaleType(config, new RoundedCornersTransformation(config.cornerRadius, 0)));
                break;
            case SQUARE:
                requestOptions.transform(withScaleType(config, new jp.wasabeef.glide.transformations.CropSquareTransformation()));
        }
    }

    //保留 center crop 变换
    private Transformation<Bitmap> withScaleType(ImageRequest2 config, Transformation<Bitmap> transformation) {
        // transform() replaces the transformation set by applyScaleType. For CENTER_CROP the crop
        // is therefore placed first in a MultiTransformation, for example CenterCrop and then
        // rounded corners. Other scale transformations are not restored.
        if (config.scaleType != null) {
            switch (config.scaleType) {
                case CENTER_CROP:
                    return new MultiTransformation<>(new CenterCrop(), transformation);
                default:
                    break;
            }
        }
        return transformation;
    }
}
