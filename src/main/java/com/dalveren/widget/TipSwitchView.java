/*
 * Pairs a switch with a tip label, exposing the switch and a setter for the tip text.
 */
package com.dalveren.widget;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.widget.smartrefresh.ApcSwitch;

public class TipSwitchView extends ConstraintLayout {
  public ApcSwitch switchView;
  public MitraTextView tipText;

  public ApcSwitch getSwitch() {
    return switchView;
  }

  public void setTipText(String tipTextContent) {
    // Only this setter tolerates an unassigned label; in that case it does nothing.
    if(tipText != null){
      tipText.setText(tipTextContent);
    }
  }

  protected TipSwitchView() {
    super(null);
  }
}
