package com.dalveren.sz.videoengine.extension;

/**
 * Stand-in for the video engine's texture-creating extension (the GL renderer is not part of this
 * build). Effects carry one so the engine can create their textures; this one creates nothing.
 */
public class TextureCreator {
    public TextureCreator() {
    }
}
