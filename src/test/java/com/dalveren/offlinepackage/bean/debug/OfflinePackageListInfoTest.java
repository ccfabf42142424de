package com.dalveren.offlinepackage.bean.debug;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OfflinePackageListInfoTest {

    @Test
    public void bundleItemsFromTheJsonGoIntoTheParcel() {
        OfflinePackageListInfo info = new OfflinePackageListInfo("{\"total\":2,\"list\":["
                + "{\"id\":1,\"status\":0,\"operator\":\"ops\",\"remark\":\"first\",\"timestamp\":100},"
                + "{\"id\":2,\"status\":1,\"operator\":\"ops\",\"remark\":\"second\",\"timestamp\":200}]}");

        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(2, parcel.readInt());
        List<OfflinePackageBundleItem> items = parcel.createTypedArrayList(OfflinePackageBundleItem.CREATOR);
        parcel.recycle();

        assertEquals(2, items == null ? 0 : items.size());
    }
}
