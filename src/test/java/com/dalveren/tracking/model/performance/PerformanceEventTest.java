package com.dalveren.tracking.model.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PerformanceEventTest {

    @Test
    public void pageTimeEventReadsBackWholeFromAParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new PageTimeEvent(7, "home", true), 0);
        parcel.writeString("next");
        parcel.setDataPosition(0);

        PerformanceEvent read = parcel.readParcelable(PerformanceEvent.class.getClassLoader());

        assertTrue(read instanceof PageTimeEvent);
        assertEquals("next", parcel.readString());
    }
}
