/*
 * The media SDK's draft box. saveDraftBoxData keeps a job as a draft: the job's edit data (its
 * compose entity, as saved by EditJobManager, with its clips' MD5s), the clips the job made
 * itself and its cover are written into the draft's folder
 * (<files>/draft_box/<model name>) and a row for it goes into the draft table. The work runs on a
 * worker thread and the callback answers there.
 */
package com.dalveren.sz.mediasdk.draftbox;

import android.content.Context;

import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary;
import com.dalveren.sz.mediasdk.draftbox.data.SSZMediaDraftBoxFunResult;
import com.dalveren.sz.mediasdk.draftbox.data.SSZMediaDraftBoxModel;
import com.dalveren.sz.mediasdk.draftbox.data.database.SSZMediaDraft;
import com.dalveren.sz.mediasdk.draftbox.data.database.SSZMediaSdkDatabase;
import com.dalveren.sz.mediasdk.editpage.EditJobManager;
import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageComposeEntity;
import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageMediaEntity;
import com.dalveren.sz.mediasdk.mediautils.utils.FileUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SSZMediaDraftBoxFunction {
    private static final String TAG = "SSZMediaDraftBoxFunction";
    /** The edit data's file in a draft's folder. */
    public static final String ENTITY_FILE = "compose_entity";
    public static final String COVER_FILE = "cover.jpg";
    private static final long MIN_FREE_BYTES = 20L * 1024 * 1024;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void saveDraftBoxData(SSZMediaDraftBoxModel model, ISSZMediaDraftBoxFunCallback callback) {
        executor.execute(() -> callback.onResult(save(model)));
    }

    private SSZMediaDraftBoxFunResult save(SSZMediaDraftBoxModel model) {
        if (model == null || !model.isVaild()) {
            return new SSZMediaDraftBoxFunResult(false, SSZMediaDraftBoxFunResult.CODE_FAILED, "invalid draft", "");
        }
        Context context = MediaSDKSupportLibrary.get().getApplicationContext();
        File dir = new File(DraftBoxPathManager.getInstance().getDraftDir(model.getUserId(), model.getBusinessId(),
                model.getJobId(), model.getIndex(), model.getDraftType()));
        if (!dir.mkdirs() && !dir.isDirectory()) {
            return new SSZMediaDraftBoxFunResult(false, SSZMediaDraftBoxFunResult.CODE_FAILED, "cannot create " + dir, "");
        }
        if (dir.getUsableSpace() < MIN_FREE_BYTES) {
            return new SSZMediaDraftBoxFunResult(false, SSZMediaDraftBoxFunResult.CODE_NO_STORAGE, "not enough storage", "");
        }
        try {
            SSZEditPageComposeEntity entity = EditJobManager.getInstance().getComposeEntity(model.getJobId());
            if (entity != null) {
                keepMedias(entity, dir);
                try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, ENTITY_FILE)))) {
                    out.writeObject(entity);
                }
            }
            File cover = new File(dir, COVER_FILE);
            copy(new File(model.getCoverLocalPath()), cover);
            long now = System.currentTimeMillis();
            SSZMediaDraft draft = new SSZMediaDraft(0, model.getUserId(), model.getBusinessId(), model.getJobId(),
                    model.getIndex(), dir.getPath(), model.getModelName(), null, cover.getName(), now, now,
                    model.getDraftType(), model.getModelType());
            long id = SSZMediaSdkDatabase.Companion.getOrCreate(context).getDraftBoxDao().insertDraft(draft);
            model.setDraftId(String.valueOf(id));
            model.setUpdateTime(now);
            Logger.info(TAG, "saved draft " + id + " of job " + model.getJobId() + " in " + dir);
            SSZMediaDraftBoxFunResult result = new SSZMediaDraftBoxFunResult(true, SSZMediaDraftBoxFunResult.CODE_SUCCESS, "", "");
            result.getResultMap().put("draft_box_data", model);
            return result;
        } catch (Exception e) {
            Logger.info(TAG, "save draft failed: " + e.getMessage());
            return new SSZMediaDraftBoxFunResult(false, SSZMediaDraftBoxFunResult.CODE_FAILED, String.valueOf(e.getMessage()), "");
        }
    }

    /**
     * Each clip keeps the MD5 its file has now, which a reopened draft must still match; clips the
     * job made itself (camera, template preview) or marked for it are copied into the draft's
     * folder, where a reopened draft looks for them by file name once their own file is gone.
     */
    private static void keepMedias(SSZEditPageComposeEntity entity, File dir) throws IOException {
        String fromSource = entity.getFromSource();
        boolean ownMedia = "media_create".equalsIgnoreCase(fromSource) || "media_template_preview".equalsIgnoreCase(fromSource);
        for (SSZEditPageMediaEntity media : entity.getMedias()) {
            if (media == null || media.getPath() == null) {
                continue;
            }
            File file = new File(media.getPath());
            if (!file.exists()) {
                continue;
            }
            media.setPathMd5(FileUtils.getFileMd5(file.getPath()));
            File kept = new File(dir, file.getName());
            if ((ownMedia || media.isNeedCopyToDraftBox()) && !kept.exists()) {
                copy(file, kept);
            }
        }
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
