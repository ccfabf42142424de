package com.dalveren.addon.youtubeaccount;

/**
 * An interface with no methods; YoutubeAccountDelegate implements it.
 */
public interface YoutubeAccountService {


}
