/*
 * Dialog button listener whose click handler does nothing, so the button only closes the dialog as
 * platform dialogs do after a click.
 */
package com.pririlin.CriminalLawAct1967;

import android.content.DialogInterface;

public final class DoNothingClickListener implements DialogInterface.OnClickListener {

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Do nothing.
  }
}
