package com.dalveren.luban.common.model.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The common info that the APM SDK attaches to each protobuf report. */
@RunWith(RobolectricTestRunner.class)
public class CommonInfoTest {

    @Test
    public void aStartNotFromALinkStillBuildsTheReportCommonInfo() {
        RuntimeEnvironment.getApplication();
        DataOuterClass.CommonInfo info =
                new CommonInfo().setPointId(CommonInfo.PointId.AndroidFps).toPBCommonInfo();
        assertEquals("", info.getD7());
        assertEquals("", info.getD8());
    }
}
