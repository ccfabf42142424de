/*
 * Drives a gallery page's media read: it picks a loader for mediaType, asks for read permission,
 * and turns the loader's folder results into listener calls. The constructor builds the loader and
 * passes it folderName. When a trigger view is given, a click on it runs the permission check with
 * showRationale true. On grant, readLocalMedia starts the loader; each progressive or final result
 * replaces the folders list, and the folder named by folderName, or else the first one, is
 * reported as loaded or selected. Once markStopped is called, later results are ignored.
 */
package com.dalveren.sz.mediasdk.media.loader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dalveren.sz.mediasdk.media.SSZLocalMedia;
import com.dalveren.sz.mediasdk.media.SSZLocalMediaFolder;
import com.dalveren.sz.mediasdk.mediautils.permission.helper.PermissionUtils;
import com.dalveren.sz.mediasdk.permission.PermissionRequest;
import com.dalveren.sz.mediasdk.ui.uti.ToastUtils;
import com.dalveren.sz.mediasdk.util.track.TrackerFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SSZLoadMediaManager {

    public String logTag = "SSZLoadMediaManager";
    /**
     * May be null; every call on it in this class is guarded by a null check.
     */
    public MediaLoadListener listener;
    /**
     * Must be a FragmentActivity: createLoader casts it to one and checkPermissionAndLoad casts it
     * to Activity, so any other Context throws ClassCastException in the constructor.
     */
    public Context context;
    /**
     * Optional; when non-null, its clicks start a permission check and load.
     */
    public TextView triggerView;
    public MediaLoaderBase loader;
    /**
     * Chooses the loader: 1, 2 and 4 map to dedicated loaders and anything else to AllMediaLoader;
     * 4 also requests audio permissions and skips folder selection on completion.
     */
    public int mediaType;
    /**
     * Set only by markStopped in this class; when true, both load callbacks return before touching
     * folders or the listener.
     */
    public boolean stopped = false;
    /**
     * Checked only by the progressive callback; a completed load is still applied while it is
     * true.
     */
    public boolean permissionDenied;
    /**
     * Holds only the latest batch from the loader, since each callback clears it before adding.
     */
    public ArrayList<SSZLocalMediaFolder> folders = new ArrayList<>();
    /**
     * On completion this is the chosen folder's own media list, assigned by reference rather than
     * copied.
     */
    public List<SSZLocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Empty selects the first folder; otherwise the folder with exactly this name is selected,
     * falling back to the first.
     */
    public String folderName = "";

    /** Set while a read is under way, until the page's grid shows what was read. */
    public boolean loading;

    public boolean showDeniedToast = true;

    public SSZLoadMediaManager(Context context, TextView triggerView, int mediaType) {
        this(context, triggerView, mediaType, "");
    }

    /**
     * createLoader needs mediaType already set and must run before loader.setFolderName, so the
     * fields are assigned first.
     */
    public SSZLoadMediaManager(Context context, TextView triggerView, int mediaType, String folderName) {
        this.context = context;
        this.triggerView = triggerView;
        this.mediaType = mediaType;
        this.folderName = folderName;
        createLoader();
        loader.setFolderName(folderName);
        if (this.triggerView != null) {
            this.triggerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkPermissionAndLoad(true);
                }
            });
        }
    }

    /**
     * Every branch passes includeGifs false and 0 for both duration bounds; for example, mediaType
     * 3 or 0 falls through to AllMediaLoader.
     */
    public final void createLoader() {
        if (mediaType == 1) {
            loader = new SimpleMediaLoader((FragmentActivity) context, mediaType, false, 0, 0);
        } else if (mediaType == 2) {
            loader = new ImageMediaLoader((FragmentActivity) context, mediaType, false, 0, 0);
        } else if (mediaType == 4) {
            loader = new AudioMediaLoader((FragmentActivity) context, mediaType, false, 0, 0);
        } else {
            loader = new AllMediaLoader((FragmentActivity) context, mediaType, false, 0, 0);
        }
    }

    /**
     * Used when a completion has no folders or its chosen folder has no media.
     */
    public final void notifyListenerReset() {
        if (listener != null) {
            listener.onReset();
        }
    }

    public String getFolderName() {
        return folderName;
    }

    public final void clearFolders() {
        if (folders != null) {
            folders.clear();
        }
    }

    /**
     * check permission and load media
     *
     * @param showRationale Whether to show the permission rationale
     */
    public void checkPermissionAndLoad(boolean showRationale) {
        // Type 4 requests the audio read permissions; every other type requests the storage read
        // permissions.
        boolean isMediaAudio = mediaType == 4;
        PermissionRequest.create((Activity) context)
                .setPermissions(
                        isMediaAudio
                                ? PermissionUtils.getReadAudioPermissions()
                                : PermissionUtils.getReadStoragePermissions())
                .setLaunch(showRationale)
                .setGrantedListener(
                        new PermissionRequest.PermissionGrantedListener() {
                            @Override
                            public void onGranted() {
                                // onLoadStart comes before onPermissionGranted, and the read
                                // starts even when no listener is set.
                                if (listener != null) {
                                    listener.onLoadStart();
                                    listener.onPermissionGranted(showRationale);
                                }
                                readLocalMedia();
                            }
                        })
                .setDeniedListener(
                        new PermissionRequest.PermissionDeniedListener() {
                            @Override
                            public void onDenied(boolean kill) {
                                if (listener != null) {
                                    listener.onPermissionDenied(kill);
                                }

                                // Denial is reported to the listener when one is set; the toast appears
                                // only while showDeniedToast is true.
                                if (showDeniedToast) {
                                    ToastUtils.showToast(context, "Permission Denied!");
                                }
                            }
                        })
                .setResultListener(
                        new PermissionRequest.PermissionResultListener() {
                            @Override
                            public void onResult(int requestCode, LinkedHashMap<String,Boolean> result, List<String> permissionsRequest) {
                                // Maps the request code to a tracking type: 1 gives "10", 2 gives
                                // "11", 3 gives "2", and any other code leaves it empty; the value
                                // is tracked under "gallery" with this object's page id.
                                String type = "";
                                switch (requestCode) {
                                    case 1:
                                        type = "10";
                                        break;
                                    case 2:
                                        type = "11";
                                        break;
                                    case 3:
                                        type = "2";
                                        break;
                                    default:
                                        break;
                                }
                                TrackerFactory.createTracker(context).trackPermissionResult("gallery", com.dalveren.autotracker.AutoTracker.getPageId(SSZLoadMediaManager.this), type);
                            }
                            @Override
                            public void onPermissionsRequested(LinkedHashMap<String, Boolean> result) {
                                // Tracks with an empty type only when the request reported at
                                // least one permission; a null or empty map tracks nothing.
                                if (result != null && result.size() > 0) {
                                    TrackerFactory.createTracker(context).trackPermissionResult("gallery", com.dalveren.autotracker.AutoTracker.getPageId(SSZLoadMediaManager.this), "");
                                }
                            }
                        })

                .request();
    }

    /**
     * Linear scan that returns the first exact name match; a null or empty folderName, or no
     * match, gives 0. Example: folders named All, Camera, Camera with folderName Camera give 1,
     * and with Screens give 0. Callers index with the result only after checking that the list is
     * non-empty.
     */
    public final int findSelectedIndex(List<SSZLocalMediaFolder> folderList) {
        int index = 0;
        if (TextUtils.isEmpty(folderName)) {
            return index;
        }
        for (int i = 0; i < folderList.size(); i++) {
            SSZLocalMediaFolder folder = folderList.get(i);
            if (folder.getName().equals(folderName)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Also affects callbacks still to come from a read already under way.
     */
    public void markStopped() {
        stopped = true;
    }

    /**
     * Changes only this manager's choice; unlike the constructor, it does not pass the new name to
     * the loader.
     */
    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    /**
     * Whether the album must be read again when it is shown next; a page sets it false when it
     * shows the gallery with what is loaded.
     */
    public boolean needRefresh = true;

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setListener(MediaLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the loader with a callback that takes progressive folder batches and completions.
     * With AllMediaLoader these arrive through LoadCallbackWrapper, posted via ThreadManager. Only
     * this method sets loading true, and nothing in this class clears it except setLoading.
     */
    public void readLocalMedia() {
        Log.i(logTag, "readLocalMedia | begin");
        loading = true;
        loader.startLoad(
                new MediaLoaderBase.LoadCallback() {
                    @Override
                    public void onFoldersLoaded(List<SSZLocalMediaFolder> folders) {
                        if (permissionDenied || stopped) {
                            return;
                        }
                        Log.i(logTag, "loadProgressive | folders.size=" + folders.size());
                        // Clearing before adding keeps only this batch; an empty batch still
                        // empties the list but sends no listener call.
                        clearFolders();
                        if (folders.size() > 0) {
                            SSZLoadMediaManager.this.folders.addAll(folders);
                            if (listener != null) {
                                listener.onProgressiveFolders(SSZLoadMediaManager.this.folders);
                            }
                            // 查找默认选中的文件夹索引
                            int index = findSelectedIndex(folders);
                            // The index comes from this same non-empty list, so get stays in
                            // range; the chosen folder is reported only when it has media.
                            SSZLocalMediaFolder folder = folders.get(index);
                            String firstFolderName = folder.getName();
                            List<SSZLocalMedia> localImg = folder.getMediaList();
                            if (localImg.size() > 0) {
                                Log.i(
                                        logTag, "loadProgressive | localImg.size=" + localImg.size());
                                if (listener != null) {
                                    listener.onFolderLoaded(firstFolderName, localImg);
                                }
                            }
                        }
                    }

                    @Override
                    public void onLoadComplete(List<SSZLocalMediaFolder> folders, boolean flag) {
                        if (stopped) {
                            return;
                        }
                        // The list is cleared before the size check, so a completion with no
                        // folders leaves hasFolders false and leads to onReset.
                        clearFolders();
                        Log.i(
                                logTag,
                                "loadComplete | folders.size=" + folders.size() + " ,flag=" + flag);
                        if (folders.size() > 0) {
                            SSZLoadMediaManager.this.folders.addAll(folders);
                            if (listener != null) {
                                listener.onLoadComplete(SSZLoadMediaManager.this.folders);
                            }

                            // For audio, the flow ends after onLoadComplete, with no selection, no
                            // onSelectionChanged and no onReset.
                            if (mediaType == 4) {
                                return;
                            }

                            // 查找默认选中的文件夹索引
                            int index = findSelectedIndex(folders);
                            SSZLocalMediaFolder folder = folders.get(index);
                            String firstFolderName = folder.getName();
                            List<SSZLocalMedia> localImg = folder.getMediaList();
                            if (localImg.size() > 0) {
                                // Example: folderName Camera at index 1 holding 30 items makes
                                // selectedMedia that list and reports (Camera, list, 1).
                                selectedMedia = localImg;
                                if (listener != null) {
                                    listener.onSelectionChanged(
                                            firstFolderName, selectedMedia, index);
                                }

                                if (localImg.size() > selectedMedia.size()) {
                                    Log.i(
                                            logTag,
                                            "loadComplete | localImg.size="
                                                    + localImg.size()
                                                    + " ,flag="
                                                    + flag);
                                    selectedMedia = localImg;
                                    if (listener != null) {
                                        listener.onSelectionChanged(
                                                firstFolderName, selectedMedia, index);
                                    }
                                }
                            } else {
                                // Reached when the chosen folder has no media, even if other
                                // folders do.
                                notifyListenerReset();
                            }
                        } else {
                            notifyListenerReset();
                        }
                    }
                });
    }

    public void setShowDeniedToast(boolean showDeniedToast) {
        this.showDeniedToast = showDeniedToast;
    }

    /**
     * True only after a batch with at least one folder was applied and not cleared by a later
     * empty one.
     */
    public boolean hasFolders() {
        return folders != null && folders.size() > 0;
    }

    /**
     * For a granted read, calls arrive as onLoadStart, onPermissionGranted, then
     * onProgressiveFolders per non-empty batch, with onFolderLoaded when the chosen folder has
     * media. Each completion with folders sends onLoadComplete followed by onSelectionChanged or
     * onReset, and a completion without folders sends only onReset. A denial sends
     * onPermissionDenied.
     */
    public interface MediaLoadListener {
        void onLoadStart();

        void onReset();

        void onFolderLoaded(String folderName, List<SSZLocalMedia> images);

        void onProgressiveFolders(List<SSZLocalMediaFolder> folders);

        void onSelectionChanged(
                String folderName, List<SSZLocalMedia> selectedImages, int position);

        void onLoadComplete(List<SSZLocalMediaFolder> folders);

        void onPermissionGranted(boolean showRation);

        void onPermissionDenied(boolean kill);
    }
}
