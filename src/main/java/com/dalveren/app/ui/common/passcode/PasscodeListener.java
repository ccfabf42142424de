/*
 * Callbacks for passcode entry: one per typed character, one per deletion.
 */
package com.dalveren.app.ui.common.passcode;

public interface PasscodeListener {
  void onCharInput(char character);

  void onDelete();
}
