package com.dalveren.sz.videoengine.context;

/**
 * Stand-in for the video engine's shared GL render context (the GL renderer is not part of this
 * build); surfaces are set up with one and this one holds nothing.
 */
public class RenderContext {
}
