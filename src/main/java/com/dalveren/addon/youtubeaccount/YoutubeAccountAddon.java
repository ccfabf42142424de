package com.dalveren.addon.youtubeaccount;

/**
 * Holds the YouTube account service that the host hands to its callers.
 */
public abstract class YoutubeAccountAddon {
    public final YoutubeAccountService service;

    public YoutubeAccountAddon(YoutubeAccountService service) {
        this.service = service;
    }

    public final YoutubeAccountService getService() {
        return service;
    }
}
