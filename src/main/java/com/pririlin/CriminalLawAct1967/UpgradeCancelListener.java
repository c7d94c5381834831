/*
 * Dialog button listener whose click does nothing; the upgrade prompt uses it for its negative
 * button.
 */
package com.pririlin.CriminalLawAct1967;

import android.content.DialogInterface;

    public final class UpgradeCancelListener implements
            DialogInterface.OnClickListener {
        public UpgradeCancelListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

        }

    }
