/*
 * A MaterialEditText that turns its cursor on from the constructor through initCursor, so the
 * cursor shows once built.
 */
package com.dalveren.app.ui.common.passcode;

import android.content.Context;

import com.rengwuxian.materialedittext.MaterialEditText;

public class PasscodeEditText extends MaterialEditText {

  public PasscodeEditText(Context context) {
    super(context);
    initCursor(context);
  }

  public final void initCursor(Context context) {
    setCursorVisible(true);
  }

  public void setListener(PasscodeListener listener) {}
}
