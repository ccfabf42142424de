/*
 * Asks for runtime permissions on behalf of the media SDK's pages. A builder from create() names
 * the permissions and listeners; request() reports at once when all are granted, or (with launch
 * set) asks the system under request code 16056. The host activity hands the answer to
 * handlePermissionResult, and onSettingsResult when the user comes back from the app's settings
 * (request code 16057). Result sources: 1 the system prompt, 3 the settings screen.
 */
package com.dalveren.sz.mediasdk.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class PermissionRequest {
    public static final int REQUEST_CODE_PERMISSION = 16056;
    public static final int REQUEST_CODE_SETTINGS = 16057;
    public static final int FROM_REQUEST = 1;
    public static final int FROM_SETTINGS = 3;

    public static final String[] PHOTO_PERMISSIONS = {Manifest.permission.CAMERA};
    public static final String[] VIDEO_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /** The request waiting for its answer; a newer request replaces it. */
    private static PermissionBuilder pending;

    private PermissionRequest() {
    }

    public static PermissionBuilder create(Activity activity) {
        return new PermissionBuilder(activity);
    }

    public static void handlePermissionResult(String[] permissions, int[] grantResults) {
        PermissionBuilder builder = pending;
        pending = null;
        if (builder != null) {
            builder.deliver(FROM_REQUEST);
        }
    }

    public static void onSettingsResult() {
        PermissionBuilder builder = pending;
        pending = null;
        if (builder != null) {
            builder.deliver(FROM_SETTINGS);
        }
    }

    public interface PermissionGrantedListener {
        void onGranted();
    }

    public interface PermissionDeniedListener {
        /** forever: at least one permission was denied with "don't ask again". */
        void onDenied(boolean forever);
    }

    public interface PermissionResultListener {
        void onResult(int from, LinkedHashMap<String, Boolean> results, List<String> deniedForeverList);

        /** The permissions about to be asked for, each with whether it is already granted. */
        void onPermissionsRequested(LinkedHashMap<String, Boolean> requested);
    }

    public static final class PermissionBuilder {
        private final WeakReference<Activity> activityRef;
        private String[] permissions = new String[0];
        private boolean launch = true;
        private PermissionGrantedListener grantedListener;
        private PermissionDeniedListener deniedListener;
        private PermissionResultListener resultListener;

        PermissionBuilder(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        public PermissionBuilder setPermissions(String[] permissions) {
            this.permissions = permissions == null ? new String[0] : permissions;
            return this;
        }

        /** false only checks: a missing permission is reported denied without asking. */
        public PermissionBuilder setLaunch(boolean launch) {
            this.launch = launch;
            return this;
        }

        public PermissionBuilder setGrantedListener(PermissionGrantedListener listener) {
            this.grantedListener = listener;
            return this;
        }

        public PermissionBuilder setDeniedListener(PermissionDeniedListener listener) {
            this.deniedListener = listener;
            return this;
        }

        public PermissionBuilder setResultListener(PermissionResultListener listener) {
            this.resultListener = listener;
            return this;
        }

        public void request() {
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            LinkedHashMap<String, Boolean> state = currentState(activity);
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!state.get(permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                if (grantedListener != null) {
                    grantedListener.onGranted();
                }
                return;
            }
            if (!launch) {
                if (deniedListener != null) {
                    deniedListener.onDenied(false);
                }
                return;
            }
            if (resultListener != null) {
                resultListener.onPermissionsRequested(state);
            }
            pending = this;
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE_PERMISSION);
        }

        void deliver(int from) {
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            LinkedHashMap<String, Boolean> state = currentState(activity);
            List<String> deniedForever = new ArrayList<>();
            for (String permission : permissions) {
                if (!state.get(permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    deniedForever.add(permission);
                }
            }
            if (resultListener != null) {
                resultListener.onResult(from, state, deniedForever);
            }
            if (!state.containsValue(Boolean.FALSE)) {
                if (grantedListener != null) {
                    grantedListener.onGranted();
                }
            } else if (deniedListener != null) {
                deniedListener.onDenied(!deniedForever.isEmpty());
            }
        }

        private LinkedHashMap<String, Boolean> currentState(Activity activity) {
            LinkedHashMap<String, Boolean> state = new LinkedHashMap<>();
            for (String permission : permissions) {
                state.put(permission, ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED);
            }
            return state;
        }
    }
}
