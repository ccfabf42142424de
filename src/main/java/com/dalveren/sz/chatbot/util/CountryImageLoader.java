/*
 * Chooses country-specific placeholder and fallback drawables once, at construction. It then loads
 * an avatar URL or a fallback URL into an ImageView through Glide, cropped to a circle and sized
 * to the avatar dimension. The country comes from the SDK application config, reached through the
 * chat bot manager. Callers set imageUrl and fallbackUrl and then call showImage, which picks the
 * URL and drawable pair to hand to loadImage. An empty URL skips Glide and shows the drawable
 * directly.
 */
package com.dalveren.sz.chatbot.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dalveren.sdk.modules.SdkModules;
import com.dalveren.sdk.modules.app.application.ApplicationConfig;
import com.dalveren.sdk.modules.app.application.ApplicationModule;
import com.dalveren.sz.chatbot.ChatBotDimens;
import com.dalveren.sz.chatbot.ChatBotDrawables;
import com.dalveren.sz.chatbot.ChatBotManager;
import com.dalveren.sz.chatbot.ChatBotResources;

public class CountryImageLoader {

    public String fallbackUrl;

    public String imageUrl;

    public final Drawable placeholderDrawable;

    public final Drawable fallbackDrawable;

    public CountryImageLoader() {
        String countryCode = getCountryCode();
        final int resPlaceholder;
        final int resFallback;
        // Each listed code has its own placeholder, while BR and MX share the default fallback.
        // Any other code, including COUNTRY when no config is available, uses both defaults.
        switch (countryCode) {
            case "SG":
                resPlaceholder = ChatBotDrawables.placeholderSg;
                resFallback = ChatBotDrawables.fallbackSg;
                break;
            case "MY":
                resPlaceholder = ChatBotDrawables.placeholderMy;
                resFallback = ChatBotDrawables.fallbackMy;
                break;
            case "ID":
                resPlaceholder = ChatBotDrawables.placeholderId;
                resFallback = ChatBotDrawables.fallbackId;
                break;
            case "PH":
                resPlaceholder = ChatBotDrawables.placeholderPh;
                resFallback = ChatBotDrawables.fallbackPh;
                break;
            case "VN":
                resPlaceholder = ChatBotDrawables.placeholderVn;
                resFallback = ChatBotDrawables.fallbackVn;
                break;
            case "TH":
                resPlaceholder = ChatBotDrawables.placeholderTh;
                resFallback = ChatBotDrawables.fallbackTh;
                break;
            case "BR":
                resPlaceholder = ChatBotDrawables.placeholderBr;
                resFallback = ChatBotDrawables.fallbackDefault;
                break;
            case "MX":
                resPlaceholder = ChatBotDrawables.placeholderMx;
                resFallback = ChatBotDrawables.fallbackDefault;
                break;
            case "TW":
                resPlaceholder = ChatBotDrawables.placeholderTw;
                resFallback = ChatBotDrawables.fallbackTw;
                break;
            default:
                resPlaceholder = ChatBotDrawables.placeholderDefault;
                resFallback = ChatBotDrawables.fallbackDefault;
        }
        placeholderDrawable = ChatBotResources.getDrawable(resPlaceholder);
        fallbackDrawable = ChatBotResources.getDrawable(resFallback);
    }

    /**
     * Returns null when the manager has no SDK module, that module has no application module, or
     * the application module has no config; each step is null-checked.
     */
    public static ApplicationConfig getAppInfo() {
        ApplicationConfig applicationConfig = null;
        ChatBotManager instance = ChatBotManager.getInstance();
        SdkModules sdkModule = instance.getSdkModule();
        if (sdkModule != null) {
            ApplicationModule applicationModule = sdkModule.getApplicationModule();
            if (applicationModule != null) {
                applicationConfig = applicationModule.getApplicationConfig();
            }
        }
        return applicationConfig;
    }

    public static String getCountryCode() {
        ApplicationConfig applicationConfig = getAppInfo();
        // COUNTRY marks "no config" and falls through to the default case in the constructor.
        return applicationConfig == null ? "COUNTRY" : applicationConfig.getCountryCode();
    }

    public void setImageUrl(String url) {
        this.imageUrl = url;
    }

    public final void loadImage(
        @NonNull ImageView w,
        @NonNull String path,
        @NonNull Drawable placeholderDrawable) {
        // TextUtils.isEmpty treats null and "" alike, so an unset URL shows the drawable without
        // starting a request.
        if (!TextUtils.isEmpty(path)) {
            Context context = w.getContext();
            // Despite its name, this value is used as both the width and the height of the
            // request, so the decoded image is an avatar-sized square before the circle crop.
            int radius = context.getResources().getDimensionPixelSize(ChatBotDimens.avatarSize);
            // Load image using Glide
            Glide.with(w.getContext().getApplicationContext())
                    .load(path)
                    .placeholder(placeholderDrawable)
                    .dontAnimate()
                    .transform(new CircleTransformation(w.getContext()))
                    .error(placeholderDrawable)
                    .override(radius, radius)
                    .into(w);
        } else {
            w.setImageDrawable(placeholderDrawable);
        }
    }

    public void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }

    public void showImage(ImageView target, boolean showFallback) {
        if (target != null) {
            // A null target does nothing. Otherwise the fallback flag selects fallbackUrl with the
            // fallback drawable, or imageUrl with the placeholder drawable.
            if (showFallback) {
                loadImage(target, this.fallbackUrl, this.fallbackDrawable);
            } else {
                loadImage(target, this.imageUrl, this.placeholderDrawable);
            }
        }
    }
}
