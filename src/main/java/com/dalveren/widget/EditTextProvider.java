/*
 * Contract for views that expose an EditText, the view that should take focus, and a way to set an
 * error message.
 */
package com.dalveren.widget;

import android.view.View;
import android.widget.EditText;

public interface EditTextProvider {
  void setError(CharSequence msg);

  EditText getEditText();

  View getFocusView();
}
