/*
 * Handles a dialog button click by doing nothing, so the dialog's own default dismissal is the
 * only effect.
 */
package com.pririlin.CriminalLawAct1967;

import android.content.DialogInterface;

public final class FavNoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
    }
}
