package com.dalveren.widget.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import com.dalveren.apc.ui.DrawableResources;
import com.dalveren.debouncelib.Debouncer;
import com.dalveren.debouncelib.DebouncerFactory;

public class ApcSwitch extends SwitchCompat {

  public Debouncer debouncer;

  public ApcSwitch(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyCustomDrawables();
  }

  public final void applyCustomDrawables() {
    setThumbDrawable(getResources().getDrawable(DrawableResources.switchThumb));
    setTrackDrawable(getResources().getDrawable(DrawableResources.switchTrack));
  }

  /**<p>Allows to set check state of Switch forcefully ignoring any logic written in setChecked() override
   * @param checked boolean flag to check or uncheck Switch forcefully </p>*/
  public void setCheckWithForce(boolean checked) {
    super.setChecked(checked);
  }

  /**<p>Overriding default setChecked method to incorporate debouncer object such that rapid
   changes of the check state are ignored</p>*/
  @Override
  public void setChecked(boolean checked) {
    // The debouncer is created on first use, and one assigned to the public field beforehand is
    // kept.
    if (debouncer == null) {
      debouncer = DebouncerFactory.create();
    }
    // Calls inside the debounce window are dropped rather than queued, so a requested state can be
    // lost.
    if (debouncer.isDebouncing()) return;
    debouncer.markTriggered();
    super.setChecked(checked);
  }
}
