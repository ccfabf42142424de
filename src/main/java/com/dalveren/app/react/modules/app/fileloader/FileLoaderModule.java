package com.dalveren.app.react.modules.app.fileloader;

import android.net.Uri;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.google.gson.JsonObject;
import com.dalveren.log.LogUtil;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.protocol.DataResponse;

import org.androidannotations.api.BackgroundExecutor;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * "GAFileLoader": loads a local file (a file:// or content:// URI, or a plain path) for JavaScript
 * and answers its content as base64 under "data", read off the main thread. A file that can't be
 * read answers an error response with the reason.
 */
@ReactModule(name = FileLoaderModule.NAME)
public class FileLoaderModule extends ReactContextBaseJavaModule {

    public static final String NAME = "GAFileLoader";

    public FileLoaderModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void loadFile(final String uri, Promise promise) {
        final PromiseResolver<DataResponse<JsonObject>> resolver = new PromiseResolver<>(promise);
        BackgroundExecutor.execute(() -> {
            try {
                JsonObject data = new JsonObject();
                data.addProperty("data", Base64.encodeToString(read(uri), Base64.NO_WRAP));
                resolver.resolve(DataResponse.success(data));
            } catch (IOException | RuntimeException e) {
                LogUtil.logException(NAME, e);
                resolver.resolve(DataResponse.error(e.toString()));
            }
        });
    }

    private byte[] read(String uri) throws IOException {
        if (uri == null || uri.isEmpty()) {
            throw new IOException("no file given");
        }
        Uri parsed = Uri.parse(uri);
        try (InputStream in = parsed.getScheme() == null
                ? new FileInputStream(uri)
                : getReactApplicationContext().getContentResolver().openInputStream(parsed)) {
            if (in == null) {
                throw new IOException("can't open " + uri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
