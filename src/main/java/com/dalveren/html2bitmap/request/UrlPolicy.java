/*
 * Maps a navigated URL to a code: 0 ends rendering, and 1 blocks any later end.
 */
package com.dalveren.html2bitmap.request;

public interface UrlPolicy {
    int resolve(String uri);
}
