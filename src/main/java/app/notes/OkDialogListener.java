/*
 * Dialog click listener with an empty handler, so a click adds no action of its own.
 */
package app.notes;

import android.content.DialogInterface;

public final class OkDialogListener implements DialogInterface.OnClickListener
{
    @Override public final void onClick(DialogInterface arg0, int arg1) 
    {   
    }
}
