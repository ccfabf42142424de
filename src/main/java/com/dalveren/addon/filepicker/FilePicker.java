/*
 * Contract for choosing files from an Activity. pickFiles filters by extension, is marked to run
 * on the UI thread and reports through a FilePickerCallback. onActivityResult takes the Activity's
 * result arguments.
 */
package com.dalveren.addon.filepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.UiThread;

import com.dalveren.addon.filepicker.proto.FilePickerCallback;

import java.util.List;

public interface FilePicker {
    @UiThread
    void pickFiles(
            Activity context,
            List<String> extensions,
            boolean multipleAllowed,
            FilePickerCallback callback
    );

    void onActivityResult(
            Activity context,
            int requestCode,
            int resultCode,
            Intent data
    );
}
