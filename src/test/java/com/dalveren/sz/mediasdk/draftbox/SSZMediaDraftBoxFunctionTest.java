package com.dalveren.sz.mediasdk.draftbox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary;
import com.dalveren.sz.mediasdk.SSZMediaManager;
import com.dalveren.sz.mediasdk.draftbox.data.SSZMediaDraftBoxFunResult;
import com.dalveren.sz.mediasdk.draftbox.data.SSZMediaDraftBoxModel;
import com.dalveren.sz.mediasdk.draftbox.data.database.SSZMediaDraft;
import com.dalveren.sz.mediasdk.draftbox.data.database.SSZMediaSdkDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The edit page's "save draft": the media SDK's draft box keeps the job's cover in the draft's folder and lists the draft for its user and business. */
@RunWith(RobolectricTestRunner.class)
public class SSZMediaDraftBoxFunctionTest {

    @Test
    public void savedDraftIsListedWithItsCover() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's start tasks run on the scheduler's threads: wait for the media SDK's init.
        for (int i = 0; i < 400 && MediaSDKSupportLibrary.get().getApplicationContext() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        File cover = new File(app.getCacheDir(), "cover_of_job.jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        try (FileOutputStream out = new FileOutputStream(cover)) {
            out.write(bytes);
        }

        // As the edit page saves it: user id, business id, the job's session id and its cover.
        SSZMediaDraftBoxModel model = new SSZMediaDraftBoxModel("7", "shop", "shop_job_1", cover.getPath());
        SSZMediaDraftBoxFunResult[] result = new SSZMediaDraftBoxFunResult[1];
        CountDownLatch done = new CountDownLatch(1);
        SSZMediaManager.getInstance().getMediaDraftBoxFunction().saveDraftBoxData(model, r -> {
            result[0] = r;
            done.countDown();
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(result[0].getMsg(), result[0].isSuccess());

        // The draft list of the user's business, read off the main thread as Room wants.
        List<SSZMediaDraft> drafts = Executors.newSingleThreadExecutor().submit(() ->
                SSZMediaSdkDatabase.Companion.getOrCreate(app).getDraftBoxDao().queryDrafts("7", "shop")).get();
        assertEquals(1, drafts.size());
        SSZMediaDraft draft = drafts.get(0);
        assertEquals("shop_job_1", draft.getJobId());
        assertEquals(model.getDraftId(), String.valueOf(draft.getId()));
        assertEquals(DraftBoxPathManager.getInstance().getDraftDir("7", "shop", "shop_job_1", 0, 0), draft.getDraftDirectory());
        assertArrayEquals(bytes, Files.readAllBytes(new File(draft.getDraftDirectory(), draft.getCoverName()).toPath()));
    }
}
