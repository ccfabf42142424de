package com.dalveren.sz.videoengine.contracts;

/**
 * Stand-in for the video engine's render parameters handed to a surface at setup (the GL renderer
 * is not part of this build); this one carries none.
 */
public class RenderParams {
}
