package com.dalveren.kyc.model.config;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The onboarding's config refresh asks the server only for sections newer than those it holds. */
@RunWith(RobolectricTestRunner.class)
public class KycConfigServiceTest {

    @Test
    public void refreshSendsTheStoreCategoryVersionItHolds() {
        KycConfigStore.INSTANCE.saveStoreCateConfigModel(
                JsonParser.parseString("{\"s_cate_config_version\":7,\"s_category_list\":[]}"));

        ConfigVersions versions = new KycConfigService().buildConfigVersions();

        assertEquals(7L, versions.storeCategoryConfigVersion);
    }

    @Test
    public void refreshedStoreCategorySectionIsKept() {
        new KycConfigService().saveConfig(JsonParser.parseString(
                "{\"general_config_info\":{\"s_cate_config\":{\"s_cate_config_version\":9,\"s_category_list\":[]}}}"));

        assertEquals(9L, KycConfigStore.INSTANCE.getStoreCategoryConfigModel().getSCateConfigVersion());
    }
}
