/*
 * Feeds the media cursor for one chosen folder to a LoadCallback through the AndroidX
 * LoaderManager. attach must run first, because it holds the activity weakly and takes the
 * activity's LoaderManager. configure sets the media type and loader id. loadFolder packs the
 * folder into a Bundle and restarts the loader, which makes onCreateLoader build an
 * SSZAlbumMediaLoader loader for that folder and type. Finished and reset results reach the
 * callback only while the activity can still be reached. detach destroys the loader and drops the
 * callback.
 */
package com.dalveren.sz.mediasdk.media.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.dalveren.sz.mediasdk.media.SSZLocalMediaFolder;

import java.lang.ref.WeakReference;

public class SSZLoadMediaInitializer implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * The activity is held weakly. Every callback reads it first and stops once it has been
     * collected.
     */
    public WeakReference<Context> contextRef;
    // 读取指定文件夹的loaderId
    public int loaderId;
    // 媒体类型
    public int mediaType;
    public LoaderManager loaderManager;
    public LoadCallback callback;

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public SSZLoadMediaInitializer() {
    }

    public void loadFolder(@Nullable SSZLocalMediaFolder folder) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("args_album", folder);
        // restartLoader discards any earlier loader under the same loaderId. Calling this again
        // with another folder therefore replaces the running query.
        loaderManager.restartLoader(loaderId, bundle, this);
    }

    public void attach(@NonNull FragmentActivity activity, @NonNull LoadCallback callback) {
        this.contextRef = new WeakReference<>(activity);
        this.loaderManager = LoaderManager.getInstance(activity);
        this.callback = callback;
    }

    public void detach() {
        if (loaderManager != null) {
            // The loader is destroyed by the current loaderId, so it must be the same id that
            // configure set before loadFolder ran.
            loaderManager.destroyLoader(loaderId);
        }
        callback = null;
    }


    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        callback.onCursorLoaded(loader, cursor);
    }

    /**
     * 设置媒体类型以及MediaCursor加载器目标目录的LoaderId
     *
     * @param mediaType 媒体类型
     * @param loaderId MediaCursor加载器目标目录的LoaderId
     */
    public void configure(int mediaType, int loaderId) {
        this.mediaType = mediaType;
        this.loaderId = loaderId;
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Context context = contextRef.get();
        if (context == null) {
            // Without a live context no loader can be built, so the method throws instead of
            // returning null.
            throw new IllegalArgumentException("Object returned from onCreateLoader must not be null");
        }
        // 传递相册地址过来
        SSZLocalMediaFolder folder = args.getParcelable("args_album");
        if (folder == null) {
            throw new IllegalArgumentException("Object returned from onCreateLoader SSZLocalMediaFolder must not be null");
        }
        // 这里根据具体的类型判断进行数据加载
        return SSZAlbumMediaLoader.createLoader(context, folder, mediaType);
    }

    // Loader 重置时回调
    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        callback.onCursorReset();
    }

    public interface LoadCallback {
        void onCursorReset();

        void onCursorLoaded(Loader<Cursor> loader, Cursor cursor);
    }
}
