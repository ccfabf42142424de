package com.dalveren.tracking.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackEventTest {

    @Test
    public void clickEventKeepsItsTagThroughAParcel() {
        TrackEvent event = new ClickEvent().setPageType("home").setTargetType("banner");
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(event, 0);
        parcel.setDataPosition(0);

        TrackEvent read = parcel.readParcelable(TrackEvent.class.getClassLoader());

        assertEquals("home_banner", read.getEventTagName());
    }
}
