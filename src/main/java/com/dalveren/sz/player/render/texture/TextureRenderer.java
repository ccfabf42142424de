/*
 * Shows the player's picture through a TextureView (which, unlike a SurfaceView, can be moved,
 * scaled and faded with the page's other views). A player config given one makes the player
 * handle draw into the view it creates.
 */
package com.dalveren.sz.player.render.texture;

import android.content.Context;
import android.view.TextureView;

public class TextureRenderer {

    public TextureView createView(Context context) {
        return new TextureView(context);
    }
}
