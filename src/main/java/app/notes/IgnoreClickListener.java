/*
 * A dialog click handler whose onClick ignores both the dialog and the button.
 */
package app.notes;

import android.content.DialogInterface;

public final class IgnoreClickListener implements DialogInterface.OnClickListener{

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
    }
}
