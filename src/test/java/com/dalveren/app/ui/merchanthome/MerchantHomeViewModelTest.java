package com.dalveren.app.ui.merchanthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalveren.app.data.StoreDetailRepo;
import com.dalveren.app.serviceimpl.AppService;
import com.dalveren.app.util.MerchantUtils;
import com.dalveren.core.services.IApp;

import mis_partner.AppParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Opening the merchant home: the store detail from the server is kept and read back by the app. */
@RunWith(RobolectricTestRunner.class)
public class MerchantHomeViewModelTest {

    @Test
    public void storeDetailReplyBecomesTheActiveStore() {
        AppParam.GetStoreDetailResp.Data reply = AppParam.GetStoreDetailResp.Data.newBuilder()
                .setStoreDetail(AppParam.StoreDetail.newBuilder().setStoreId(55L).addServiceList(2L)
                        .setBasicInfo(AppParam.StoreBasicInfo.newBuilder().setStoreName("Corner Pho")))
                .setMerchantDetail(AppParam.MerchantDetail.newBuilder().setMerchantId(10L)
                        .setMerchantWithStoreType(2)
                        .setBasicInfo(AppParam.MerchantBasicInfo.newBuilder().setMerchantName("Pho Group")))
                .build();

        MerchantHomeViewModel model = new MerchantHomeViewModel();
        model.handleStoreDetail(reply);

        IApp.MerchantInfo info = new AppService().getMerchantInfo();
        assertEquals(55, info.getActiveId());
        assertEquals("Corner Pho", info.getActiveName());
        assertEquals("10", MerchantUtils.getCurrentMerchantId());
        assertEquals("55", new AppService().getStoreId());
        assertTrue(MerchantUtils.hasServiceTwo());
        assertFalse(StoreDetailRepo.hasStoreChanged());
        assertNull(model.errorState.getValue());
    }
}
