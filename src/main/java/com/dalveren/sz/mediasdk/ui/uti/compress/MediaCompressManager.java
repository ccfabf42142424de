/*
 * Compresses the videos of a saved edit in the background: each video entity of the model gets a
 * compress task over its trimmed range (task id = its index in the model), and the compressed
 * video and cover paths are stored back on the entity when the task reports them. Pictures are
 * kept as they are.
 */
package com.dalveren.sz.mediasdk.ui.uti.compress;

import android.content.Context;

import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary;
import com.dalveren.sz.mediasdk.data.SSZTrimmerEntity;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.ui.uti.compress.video.VideoCompressManager;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;

import java.util.List;

public final class MediaCompressManager {
    private static final String TAG = "MediaCompressManager";

    private MediaCompressManager() {
    }

    public static void compress(String jobId, SSZMediaCompressModel model) {
        Context context = MediaSDKSupportLibrary.get().getApplicationContext();
        final List<MediaEditBottomBarEntity> mediaList = model.getMediaList();
        for (int i = 0; i < mediaList.size(); i++) {
            final MediaEditBottomBarEntity entity = mediaList.get(i);
            if (entity == null || entity.getPictureType() == null || !entity.getPictureType().startsWith("video")) {
                continue;
            }
            // The task reads its source from the compress path; it is reset to the entity's own
            // file so a second save compresses the original again, not the last compressed copy.
            entity.setCompressPath(entity.getPath());
            SSZTrimmerEntity trimmer = entity.getTrimmerEntity();
            long trimStart = trimmer == null ? 0 : trimmer.getVideoStartTime();
            long trimEnd = trimmer == null ? 0 : trimmer.getVideoEndTime();
            VideoCompressManager.getInstance().compress(context, i, jobId, entity.getDuration(), trimStart, trimEnd,
                    entity, new CompressCallback() {
                        @Override
                        public void onCompressResult(int taskId, String videoPath, String coverPath) {
                            Logger.info(TAG, "compress result: jobId = " + jobId + ", type = " + model.getType()
                                    + ", taskId = " + taskId + ", videoPath = " + videoPath);
                            if (videoPath != null) {
                                entity.setCompressPath(videoPath);
                                entity.setCompressCoverPath(coverPath);
                            }
                        }
                    });
        }
    }
}
