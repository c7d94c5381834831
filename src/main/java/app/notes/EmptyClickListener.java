/*
 * A dialog click handler that does nothing with any click.
 */
package app.notes;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener{

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
    }
}
