/*
 * Builds the task that exports a previewed template: the player's timeline written to one mp4 at
 * the given size by the template export engine.
 */
package com.dalveren.sz.mediasdk.export.factory;

import com.dalveren.sz.mediasdk.data.SSZMediaResultFile;
import com.dalveren.sz.mediasdk.export.TemplateExportEngine;
import com.dalveren.sz.mediasdk.ui.uti.compress.CompressTask;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;
import com.dalveren.sz.sspeditor.SSPEditorTimeline;

import java.util.List;

public final class ExportTaskFactory {
    private ExportTaskFactory() {
    }

    public static CompressTask createExportTask(String jobId, String templateId,
                                                List<MediaEditBottomBarEntity> mediaList, String outputPath,
                                                int videoWidth, int videoHeight, SSPEditorTimeline timeline) {
        return new CompressTask() {
            @Override
            protected SSZMediaResultFile doInBackground() throws CompressException {
                int code = new TemplateExportEngine().export(timeline, outputPath, videoWidth, videoHeight, () -> cancelled);
                if (code != 0) {
                    throw new CompressException(code, "template export failed for " + templateId + " in job " + jobId);
                }
                return new SSZMediaResultFile(outputPath, videoWidth, videoHeight);
            }
        };
    }
}
