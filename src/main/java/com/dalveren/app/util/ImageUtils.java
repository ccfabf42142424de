/*
 * Turns image ids into image URLs and loads them into ImageViews with Picasso. The static URL
 * helpers join an id to one fixed base path, with or without the thumbnail suffix, and three
 * builder classes, each made by its factory method, collect an id and options in public fields and
 * start the load in into. The builders differ in which URL they pick, how they size and crop, and
 * what they show while loading.
 */
package com.dalveren.app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ixtefen.android.appkit.tools.helper.DimensHelper;
import com.dalveren.app.ResourceIds;
import com.squareup.picasso.Picasso;

public class ImageUtils {

    /**
     * The short-named methods only delegate to the build methods below, so both names give the
     * same URL.
     */
    public static String thumbnailUrl(String imageId) {
        return buildThumbnailUrl(imageId);
    }

    public static String thumbnailUrlFromList(String imageIds) {
        return buildThumbnailUrlFromList(imageIds);
    }

    public static String originalUrl(String imageId) {
        return buildOriginalUrl(imageId);
    }

    public static ProductImageBuilder productImageBuilder(Context context) {
        return new ProductImageBuilder(context);
    }

    /**
     * No check is made on imageId; a null id is concatenated as the text null.
     */
    public static String buildThumbnailUrl(String imageId) {
        return "http://images.example/file/" + imageId + "_tn";
    }

    // Uses the first entry of a comma-separated list; bare ids become thumbnail URLs.
    public static String buildThumbnailUrlFromList(String imageIds) {
        // A null imageIds throws here. Example: abc,def keeps only abc and gives the base path
        // plus abc_tn, while abc_tn gets no second suffix.
        String[] srcImages = imageIds.split(",");
        String startUrl = srcImages[0];
        // A full URL in the first entry is returned unchanged, with no suffix added.
        if (!startUrl.startsWith("http://") && !startUrl.startsWith("https://")) {
            if (!startUrl.endsWith("_tn")) {
                startUrl = startUrl + "_tn";
            }
            startUrl = "http://images.example/file/" + startUrl;
        }
        return startUrl;
    }

    public static String buildOriginalUrl(String imageId) {
        return "http://images.example/file/" + imageId;
    }

    public static SizedImageBuilder sizedImageBuilder(Context context) {
        return new SizedImageBuilder(context);
    }

    public static PlainImageBuilder plainImageBuilder(Context context) {
        return new PlainImageBuilder(context);
    }

    /**
     * Loads the full-size image for one id, scaled to fit inside the view.
     */
    public static class PlainImageBuilder {
        public String imageId;
        public Context context;

        public PlainImageBuilder(Context context) {
            this.context = context;
        }

        public PlainImageBuilder setImageId(String imageId) {
            this.imageId = imageId;
            return this;
        }

        public void into(ImageView imageView) {
            // An empty id loads a null path, for which Picasso shows the placeholder and makes no
            // request.
            String imageUrl = TextUtils.isEmpty(this.imageId) ? null : ImageUtils.originalUrl(this.imageId);
            com.squareup.picasso.RequestCreator request = Picasso.with(this.context).load((String) imageUrl);
            request.placeholder(ResourceIds.imagePlaceholder);
            // fit waits until the view is measured and sizes the request to it.
            request.fit();
            request.centerInside();
            request.into(imageView);
        }
    }

    /**
     * Loads a square thumbnail; the id may be a comma-separated list, of which only the first
     * entry is used.
     */
    public static class SizedImageBuilder {
        public String imageId;
        /**
         * Despite its name this field is a Picasso Transformation, applied after the crop when not
         * null.
         */
        public com.squareup.picasso.Transformation placeholder;
        /**
         * Square side in pixels, twice the base thumbnail size unless changed.
         */
        public int sizePx = DimensHelper.thumbnailBaseSize * 2;
        public Context context;

        public SizedImageBuilder(Context context) {
            this.context = context;
        }

        public SizedImageBuilder setImageId(String imageId) {
            this.imageId = imageId;
            return this;
        }

        public void into(ImageView imageView) {
            String imageUrl;
            if (TextUtils.isEmpty(this.imageId)) {
                imageUrl = null;
            } else {
                imageUrl = ImageUtils.thumbnailUrlFromList(this.imageId);
            }
            // The two branches build the same request except for the extra transform when
            // placeholder is set.
            if (this.placeholder == null) {
                com.squareup.picasso.RequestCreator request = Picasso.with(this.context).load((String) imageUrl);
                request.placeholder(ResourceIds.imagePlaceholder);
                request.resize(sizePx, sizePx);
                request.centerCrop();
                request.into(imageView);
            } else {
                com.squareup.picasso.RequestCreator request = Picasso.with(this.context).load((String) imageUrl);
                request.placeholder(ResourceIds.imagePlaceholder);
                request.resize(sizePx, sizePx);
                request.centerCrop();
                request.transform(this.placeholder);
                request.into(imageView);
            }
        }
    }

    /**
     * Loads a square product image, first setting a placeholder on the view directly and then
     * choosing a source by priority: imageUrl, then imageId, then a placeholder-only request.
     */
    public static class ProductImageBuilder {
        public String imageId;
        /**
         * Only imageId has a setter; this and the other option fields are assigned directly.
         */
        public boolean useDefaultPlaceholder;
        public String imageUrl;
        public boolean circular = false;
        public int sizePx = DimensHelper.productImageSize;
        /**
         * -1 means no custom placeholder resource.
         */
        public int placeholderResId = -1;
        public Context context;

        public ProductImageBuilder(Context context) {
            this.context = context;
        }

        public ProductImageBuilder setImageId(String imageId) {
            this.imageId = imageId;
            return this;
        }

        public void into(ImageView imageView) {
            // Runs before any load: a custom resource wins over the default placeholder, and with
            // neither the view only gets a placeholder background.
            if (this.placeholderResId != -1) {
                imageView.setImageResource(this.placeholderResId);
            } else if (this.useDefaultPlaceholder) {
                imageView.setImageResource(ResourceIds.defaultImagePlaceholder);
            } else {
                imageView.setBackgroundResource(ResourceIds.imagePlaceholderBackground);
            }
            if (!TextUtils.isEmpty(this.imageUrl)) {
                com.squareup.picasso.RequestCreator request = Picasso.with(this.context).load((String) this.imageUrl);
                // The stable key adds the circular flag, so a round and a square copy of the same
                // URL are cached under different keys.
                request.stableKey(this.imageUrl + "_" + this.circular);
                request.resize(sizePx, sizePx);
                request.centerCrop();
                request.transform(new ImageTransformation(this.circular));
                request.into(imageView);
            } else if (!TextUtils.isEmpty(this.imageId)) {
                com.squareup.picasso.RequestCreator request = Picasso.with(this.context).load((String) ImageUtils.thumbnailUrl(this.imageId));
                request.stableKey(ImageUtils.thumbnailUrl(this.imageId) + "_" + this.circular);
                request.resize(sizePx, sizePx);
                request.centerCrop();
                request.transform(new ImageTransformation(this.circular));
                request.into(imageView);
            } else if (!this.useDefaultPlaceholder) {
                if (this.circular) {
                    // Loads the circular placeholder resource through the same resize, crop and
                    // transform steps as a real image.
                    com.squareup.picasso.RequestCreator request = Picasso.with(this.context).load(ResourceIds.circularImagePlaceholder);
                    // imageId is empty or null here, so the key is built from the base path plus
                    // that empty or null id.
                    request.stableKey(ImageUtils.thumbnailUrl(this.imageId) + "_" + this.circular);
                    request.resize(sizePx, sizePx);
                    request.centerCrop();
                    request.transform(new ImageTransformation(this.circular));
                    request.into(imageView);
                } else {
                    // A null path makes Picasso show only the placeholder; one is set just when a
                    // custom resource was given.
                    com.squareup.picasso.RequestCreator request = Picasso.with(this.context).load((String) null);
                    if (this.placeholderResId != -1) {
                        request.placeholder(this.placeholderResId);
                    }
                    request.stableKey(ImageUtils.thumbnailUrl(this.imageId) + "_" + this.circular);
                    request.resize(sizePx, sizePx);
                    request.centerCrop();
                    request.transform(new ImageTransformation(this.circular));
                    request.into(imageView);
                }
            }
        }

    }

}
