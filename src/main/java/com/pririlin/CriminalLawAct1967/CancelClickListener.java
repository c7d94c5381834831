/*
 * Dialog button listener that cancels the dialog it belongs to; the more-apps prompt uses it for
 * its negative button.
 */
package com.pririlin.CriminalLawAct1967;

import android.content.DialogInterface;

    public final class CancelClickListener implements
            DialogInterface.OnClickListener {
        public CancelClickListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }
