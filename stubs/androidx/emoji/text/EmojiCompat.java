/*
 * Stand-in for androidx.emoji:emoji's EmojiCompat (the library is not in this build): only the
 * parts the app's emoji set-up uses. init keeps the config, asks its metadata loader once and
 * tells the registered callbacks on the main thread whether loading succeeded. It does not
 * replace emoji in text.
 */
package androidx.emoji.text;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class EmojiCompat {
    private static volatile EmojiCompat sInstance;

    private final Config mConfig;
    private volatile MetadataRepo mMetadataRepo;

    private EmojiCompat(Config config) {
        mConfig = config;
    }

    public static EmojiCompat init(@NonNull Config config) {
        if (sInstance == null) {
            synchronized (EmojiCompat.class) {
                if (sInstance == null) {
                    sInstance = new EmojiCompat(config);
                    sInstance.load();
                }
            }
        }
        return sInstance;
    }

    private void load() {
        final Handler main = new Handler(Looper.getMainLooper());
        try {
            mConfig.getMetadataRepoLoader().load(new MetadataRepoLoaderCallback() {
                @Override
                public void onLoaded(@NonNull MetadataRepo metadataRepo) {
                    mMetadataRepo = metadataRepo;
                    main.post(() -> {
                        for (InitCallback callback : mConfig.mInitCallbacks) {
                            callback.onInitialized();
                        }
                    });
                }

                @Override
                public void onFailed(@Nullable Throwable throwable) {
                    main.post(() -> {
                        for (InitCallback callback : mConfig.mInitCallbacks) {
                            callback.onFailed(throwable);
                        }
                    });
                }
            });
        } catch (Throwable t) {
            main.post(() -> {
                for (InitCallback callback : mConfig.mInitCallbacks) {
                    callback.onFailed(t);
                }
            });
        }
    }

    public interface MetadataRepoLoader {
        void load(@NonNull MetadataRepoLoaderCallback loaderCallback);
    }

    public abstract static class MetadataRepoLoaderCallback {
        public abstract void onLoaded(@NonNull MetadataRepo metadataRepo);

        public abstract void onFailed(@Nullable Throwable throwable);
    }

    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(@Nullable Throwable throwable) {
        }
    }

    public abstract static class Config {
        private final MetadataRepoLoader mMetadataLoader;
        private boolean mReplaceAll;
        final List<InitCallback> mInitCallbacks = new ArrayList<>();

        protected Config(@NonNull MetadataRepoLoader metadataLoader) {
            mMetadataLoader = metadataLoader;
        }

        public Config setReplaceAll(boolean replaceAll) {
            mReplaceAll = replaceAll;
            return this;
        }

        public Config registerInitCallback(@NonNull InitCallback initCallback) {
            mInitCallbacks.add(initCallback);
            return this;
        }

        protected final MetadataRepoLoader getMetadataRepoLoader() {
            return mMetadataLoader;
        }
    }
}
