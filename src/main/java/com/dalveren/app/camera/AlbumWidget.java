package com.dalveren.app.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The album entry of the full-screen camera screen; inflated from its layout. */
public class AlbumWidget extends ImageView {

  public AlbumWidget(Context context) {
    super(context);
  }

  public AlbumWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
