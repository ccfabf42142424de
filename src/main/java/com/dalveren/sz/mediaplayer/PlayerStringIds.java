/*
 * Gathers the player's error, loading, retry and close message string resource ids as constants.
 */
package com.dalveren.sz.mediaplayer;

public final class PlayerStringIds {
    public static final int ERROR_MSG_ID = R.string.error_message;
    public static final int LOADING_MSG_ID = R.string.loading_message;
    public static final int RETRY_MSG_ID = R.string.retry_message;
    public static final int CLOSE_MSG_ID = R.string.close_message;
}
