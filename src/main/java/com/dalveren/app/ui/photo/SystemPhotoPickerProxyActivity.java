package com.dalveren.app.ui.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Opens the system photo picker directly, with the options given as extras:
 * "extra_media_type" ("image", "video" or "all"), "extra_max_image_count" and
 * "extra_max_video_count". The result has the same keys as PhotoProxyActivity's.
 */
public class SystemPhotoPickerProxyActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    private int limit = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        String mediaType = getIntent().getStringExtra("extra_media_type");
        int maxImages = getIntent().getIntExtra("extra_max_image_count", 0);
        int maxVideos = getIntent().getIntExtra("extra_max_video_count", 0);
        limit = Math.max(1, maxImages + maxVideos);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if ("video".equals(mediaType)) {
            intent.setType("video/*");
        } else if ("all".equals(mediaType)) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent.setType("image/*");
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (android.content.ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount() && uris.size() < limit; i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri().toString());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData().toString());
            }
        }
        if (uris.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, PhotoProxyActivity.resultIntent(this, uris));
        }
        finish();
    }
}
