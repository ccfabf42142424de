/*
 * Callback that hands a key and a list of URI strings back to the caller.
 */
package com.dalveren.ccms.interfaces;

import java.util.List;

public interface ResultCallback {

    void onResult(String key, List<String> uriList);
}
