package com.dalveren.videorecorder.videoprocessor;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A failed job whose video is not to be uploaded reports its error at once. */
@RunWith(RobolectricTestRunner.class)
public class VideoProcessHandlerTest {

    @Test
    public void failureWithoutUploadIsReportedAtOnce() throws Exception {
        List<String> calls = new ArrayList<>();
        ProcessCallback callback = (ProcessCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ProcessCallback.class}, (proxy, method, args) -> calls.add(method.getName()));
        VideoProcessHandler handler = new VideoProcessHandler(Looper.getMainLooper(), null, callback);
        handler.outputPath = File.createTempFile("out", ".mp4").getPath();

        handler.handleFailure(2, new Exception("encode failed"), 7);

        assertEquals(Arrays.asList("onError"), calls);
    }
}
