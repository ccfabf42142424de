package com.dalveren.sz.chatbot.util;

import static org.junit.Assert.assertEquals;

import com.dalveren.sdk.modules.SdkModules;
import com.dalveren.sz.chatbot.ChatBotManager;
import com.dalveren.sz.library.livechat.model.ApplicationInfo;
import com.dalveren.sz.library.livechat.module.ApplicationDataProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat bot's images are picked by the country of the live chat's app info. */
@RunWith(RobolectricTestRunner.class)
public class CountryImageLoaderTest {

    @Test
    public void countryCodeComesFromTheAppCountry() {
        ApplicationDataProvider provider = new ApplicationDataProvider();
        provider.setInfo(new ApplicationInfo("my", "device-42", "35", "Pixel", "live", "en",
                "3.15.00", "Google", "Pixel 8"));
        ChatBotManager.getInstance().setSdkModule(
                new SdkModules.ModulesBuilder().setApplication(provider).build());

        assertEquals("MY", CountryImageLoader.getCountryCode());
    }
}
