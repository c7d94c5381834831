// Stands in for the rate-this-app dialog's dismiss handler: forgets the dialog.
package ratethisapp;

import android.content.DialogInterface;

public final class RateDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (RateThisApp.dialogRef != null) {
            RateThisApp.dialogRef.clear();
        }
    }
}
