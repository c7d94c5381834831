/*
 * A dialog click handler with an empty onClick, for buttons that need no action.
 */
package app.notes;

import android.content.DialogInterface;

public final class NoopClickListener implements DialogInterface.OnClickListener{

    public NoopClickListener() {
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
    }
}
