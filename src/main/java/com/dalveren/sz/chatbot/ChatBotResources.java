/*
 * Loads strings, drawables and dimensions from the application's resources after forcing them to
 * the locale chosen by setLanguage. Each getter first calls applyLanguage, which rewrites the
 * shared Resources configuration, so the locale also applies to anything else reading those
 * resources. setApplication must run before any getter, because each one dereferences the static
 * application.
 */
package com.dalveren.sz.chatbot;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import java.util.Locale;

public class ChatBotResources {

    public static Application application;
    public static String language = "";

    public static void applyLanguage(Resources res) {
        // An empty language leaves the current locale untouched. API 17 is the level where
        // Configuration.setLocale became available.
        if (!"".equals(language) && Build.VERSION.SDK_INT >= 17) {
            final DisplayMetrics dm = res.getDisplayMetrics();
            final Configuration conf = res.getConfiguration();
            conf.setLocale(toLocale(language));
            // Updating the live configuration here is repeated on every getter call, so a later
            // setLanguage takes effect at the next lookup.
            res.updateConfiguration(conf, dm);
        }
    }

    public static int getDimensionPixelOffset(int id) {
        Resources resources = application.getResources();
        applyLanguage(resources);
        return resources.getDimensionPixelOffset(id);
    }

    public static Drawable getDrawable(int id) {
        Resources resources = application.getResources();
        applyLanguage(resources);
        return resources.getDrawable(id);
    }

    public static void setApplication(Application application) {
        ChatBotResources.application = application;
    }

    public static void setLanguage(String language) {
        ChatBotResources.language = language;
    }

    public static String getString(int id) {
        Resources resources = application.getResources();
        applyLanguage(resources);
        return resources.getString(id);
    }

    public static String getFormattedString(int id, Object... args) {
        Resources resources = application.getResources();
        applyLanguage(resources);
        return resources.getString(id, args);
    }

    /**
     * Maps the language codes this module receives to Locales. Null or unknown codes fall back
     * through the en branch to English (Singapore). For example, id becomes in, the legacy code
     * Java uses for Indonesian, while ms gives English (Malaysia) and ms-my gives Malay
     * (Malaysia).
     */
    public static Locale toLocale(@Nullable String languageCode) {
        if ("sg".equals(languageCode)) {
            return new Locale("en", "SG");
        } else if ("en".equals(languageCode)) {
            return new Locale("en", "SG");
        } else if ("zh-Hant".equals(languageCode)) {
            return Locale.TRADITIONAL_CHINESE;
        } else if ("th".equals(languageCode)) {
            return new Locale("th");
        } else if ("vi".equals(languageCode)) {
            return new Locale("vi");
        } else if ("id".equals(languageCode)) {
            return new Locale("in");
        } else if ("ms".equals(languageCode)) {
            return new Locale("en", "MY");
        } else if ("zh_HK".equals(languageCode)) {
            return new Locale("zh", "HK");
        } else if ("ms-my".equals(languageCode)) {
            return new Locale("ms", "MY");
        } else if ("zh-Hans".equals(languageCode)) {
            return Locale.SIMPLIFIED_CHINESE;
        } else if ("pt-BR".equals(languageCode)) {
            return new Locale("pt", "BR");
        } else if ("es-MX".equals(languageCode)) {
            return new Locale("es", "MX");
        } else {
            return toLocale("en");
        }
    }
}
