package com.dalveren.react.sdk.packagemanager.app;

import java.util.List;

/**
 * The manifest.json of a bundle: the pages it holds.
 */
public class AppManifest {

    private List<String> pages;

    public List<String> getPages() {
        return pages;
    }
}
