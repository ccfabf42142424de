/*
 * STAND-IN for the camera engine's resource manager. The real one downloads the beauty and magic
 * engines' models (ST = source type 1, MMC = source type 2), keeps which engine and which beauty
 * version (1 or 2) the camera runs, whether the beauty model is ready, the state of the current
 * resource download, and which beauty types a beauty item affects. Neither engine nor its
 * resources are part of the app, so here no engine is chosen (source type 0), the beauty version
 * is 0 (beauty is reported the default way), the beauty model is never ready, the current
 * resource has no download state (0) and no beauty item has related types (null).
 */
package com.dalveren.sz.mediacamera.video.resource;

import java.util.HashSet;

public class VideoResourceManager {
    private static final VideoResourceManager INSTANCE = new VideoResourceManager();

    private final ResourceConfig resourceConfig = new ResourceConfig();
    private final Resource currentResource = new Resource();

    public static VideoResourceManager getInstance() {
        return INSTANCE;
    }

    /** The engine the camera uses for beauty and magic: 1 ST, 2 MMC, 0 none. */
    public int getSourceType() {
        return 0;
    }

    /** The beauty version of the engine's beauty (1 or 2), 0 without an engine. */
    public int getBeautyVersion() {
        return 0;
    }

    public ResourceConfig getResourceConfig() {
        return resourceConfig;
    }

    public Resource getCurrentResource() {
        return currentResource;
    }

    /** The downloaded resources' configuration. */
    public static class ResourceConfig {
        public boolean isBeautyModelReady() {
            return false;
        }

        /** The beauty types that the beauty item of the given type also changes; null if none. */
        public HashSet<Integer> getRelatedTypes(int beautyType) {
            return null;
        }
    }

    /** The resource the camera page needs now, with its download state (in state 3 the beauty panel needs the network). */
    public static class Resource {
        public int getState() {
            return 0;
        }
    }
}
