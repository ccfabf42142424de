package com.dalveren.szconfigurationcenter;

/**
 * Media scenes whose settings the ConfigurationCenter keeps apart.
 */
public enum SceneType {
    SCENE_CONVERT
}
