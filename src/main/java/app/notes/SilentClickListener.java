/*
 * Dialog click handler that takes no action for any button.
 */
package app.notes;

import android.content.DialogInterface;

public final class SilentClickListener implements DialogInterface.OnClickListener{

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
    }
}
