/*
 * Supplies EmojiCompat with emoji font metadata through a three-stage fallback chain. The loader
 * first tries a font file already saved in the download directory. If that file is missing or
 * fails to parse, it asks the wrapped FontRequest config's own loader, always starting that
 * request on the main thread. If that also fails, it downloads the font into the same directory
 * and parses it. Every file-based parse runs in InitRunnable on a worker executor. Only the last
 * stage's result, success or failure, reaches the caller's callback, because earlier failures are
 * caught and turned into the next stage.
 */
package androidx.emoji.text;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dalveren.sz.szemoji.download.FontDownloader;
import com.dalveren.sz.szthreadkit.ThreadPools;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;

public class CustomEmojiCompatConfig extends EmojiCompat.Config {
    /**
     * Only builds the fallback loader from the provider-backed config and the download settings;
     * no loading starts until EmojiCompat calls load.
     */
    public CustomEmojiCompatConfig(Context context, FontRequestEmojiCompatConfig configForLoadMetadata, String baseUrl, String downloadUrl, String downloadDir) {
        super(new CustomMetadataLoader(context.getApplicationContext(), configForLoadMetadata, baseUrl, downloadUrl, downloadDir));
    }

    /**
     * The fields are set once in the constructor and read by every stage. This keeps the download
     * stage writing to the same directory that the local stage reads from.
     */
    public static class CustomMetadataLoader implements EmojiCompat.MetadataRepoLoader {
        private String mBaseUrl;
        private String mDownloadUrl;
        private String mFontDir;
        private FontRequestEmojiCompatConfig fontRequestEmojiCompatConfig;

        /**
         * Local stage: success is passed on unchanged. Any failure moves on to the provider stage
         * on the main thread instead of reaching EmojiCompat. That includes a missing file and a
         * parse error reported by InitRunnable through this inner callback.
         */
        @Override
        @RequiresApi(19)
        public void load(@NonNull EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
            //先加载本地表情
            initFontFileIfExists(mFontDir, new EmojiCompat.MetadataRepoLoaderCallback() {
                @Override
                public void onLoaded(@NonNull MetadataRepo metadataRepo) {
                    loaderCallback.onLoaded(metadataRepo);
                }

                @Override
                public void onFailed(@Nullable Throwable throwable) {
                    //表情加载失败，先请求google表情，加载google表情如果失败了再加载sz表情
                    runOnUiThread(() -> requestGoogleLoadEmoji(loaderCallback));
                }
            });
        }

        public CustomMetadataLoader(Context context, FontRequestEmojiCompatConfig fontRequestEmojiCompatConfig, String baseUrl, String downloadUrl, String downloadDir) {
            this.mBaseUrl = baseUrl;
            this.mDownloadUrl = downloadUrl;
            this.mFontDir = downloadDir;
            this.fontRequestEmojiCompatConfig = fontRequestEmojiCompatConfig;
        }

        /**
         * Last stage: it saves the font to downloadDir/FONT_NAME on the download executor. The
         * emitted string is then treated as the path to parse. Both a download error and a parse
         * error go straight to the outer callback, so the chain ends here. The catch only covers
         * exceptions thrown while building the downloader or subscribing.
         */
        @RequiresApi(19)
        private void download(String baseUrl, String url, String downloadDir, EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
            try {
                FontDownloader fontDownloader = new FontDownloader(baseUrl);
                // This is the same path that initFontFileIfExists checks, so a completed download
                // is found by the local stage on the next load.
                File saveFile = new File(downloadDir, SSZEmojiCompat.FONT_NAME);
                fontDownloader
                        .download(url, saveFile, io.reactivex.schedulers.Schedulers.from(ThreadPools.getDownloadExecutor()))
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                initFontFile(s, loaderCallback);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                loaderCallback.onFailed(throwable);
                            }
                        });
            } catch (Throwable e) {
                if (loaderCallback != null) {
                    loaderCallback.onFailed(e);
                }
            }
        }

        /**
         * Only a regular file counts as a cached font. Anything else at that path gets a delete
         * attempt, with errors ignored, and the stage then fails so the fallback runs.
         */
        @RequiresApi(19)
        private void initFontFileIfExists(String downloadDir, EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
            File file = new File(downloadDir, SSZEmojiCompat.FONT_NAME);
            if (file.exists() && file.isFile()) {
                initFontFile(file.getAbsolutePath(), loaderCallback);
            } else {
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Throwable e) {
                }
                loaderCallback.onFailed(new Throwable("font file is no exit"));
            }
        }

        /**
         * Provider stage: it delegates to the FontRequest config's own loader. On failure it
         * starts the download using the stored fields. A synchronous throw from load goes to the
         * outer callback directly and skips the download.
         */
        @RequiresApi(19)
        private void requestGoogleLoadEmoji(@NonNull EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
            try {
                fontRequestEmojiCompatConfig.getMetadataRepoLoader().load(new EmojiCompat.MetadataRepoLoaderCallback() {
                    @Override
                    public void onLoaded(@NonNull MetadataRepo metadataRepo) {
                        loaderCallback.onLoaded(metadataRepo);
                    }

                    @Override
                    public void onFailed(@Nullable Throwable throwable) {
                        //google表情请求失败了，开始sz下载表情的逻辑
                        download(mBaseUrl, mDownloadUrl, mFontDir, loaderCallback);
                    }
                });
            } catch (Throwable e) {
                loaderCallback.onFailed(e);
            }

        }

        /**
         * Runs the task inline when already on the main looper. Otherwise it posts the task to a
         * new main-thread Handler, so the task runs later and never on the caller's thread.
         */
        private void runOnUiThread(Runnable runnable) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                runnable.run();
            } else {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(runnable);
            }
        }

        /**
         * Because of this hand-off, InitRunnable invokes the callback on a worker thread, not on
         * the thread that requested the parse.
         */
        @RequiresApi(19)
        private void initFontFile(String filePath, EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
            ThreadPools.getWorkerExecutor().execute(new InitRunnable(filePath, loaderCallback));
        }
    }

    /**
     * Checks the path in order before parsing: empty path, missing file, not a regular file, zero
     * length. Each failed check reports its own message and returns. For example, a present but
     * empty download fails at the length check instead of inside Typeface creation.
     */
    @RequiresApi(19)
    public static class InitRunnable implements Runnable {
        private final EmojiCompat.MetadataRepoLoaderCallback mLoaderCallback;
        private String mFontPath;

        public InitRunnable(String dir, EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
            this.mFontPath = dir;
            this.mLoaderCallback = loaderCallback;
        }

        @Override
        public void run() {
            try {
                if (TextUtils.isEmpty(mFontPath)) {
                    mLoaderCallback.onFailed(new Throwable("Font path is empty: " + mFontPath));
                    return;
                }
                File font = new File(mFontPath);
                if (!font.exists()) {
                    mLoaderCallback.onFailed(new Throwable("Font file is not exist: " + font.getAbsolutePath()));
                    return;
                }
                if (!font.isFile()) {
                    mLoaderCallback.onFailed(new Throwable("Font is not file: " + font.getAbsolutePath()));
                    return;
                }
                if (font.length() <= 0) {
                    mLoaderCallback.onFailed(new Throwable("Font size is 0: " + font.getAbsolutePath()));
                    return;
                }
                MetadataRepo metadataRepo;
                // The file is read twice: once as a Typeface and once as a stream for
                // MetadataRepo. Try-with-resources closes the stream before onLoaded is called.
                try (FileInputStream inputStream = new FileInputStream(font)) {
                    metadataRepo = MetadataRepo.create(Typeface.createFromFile(font), inputStream);
                }
                mLoaderCallback.onLoaded(metadataRepo);
            } catch (Throwable e) {
                mLoaderCallback.onFailed(e);
            }
        }
    }
}
