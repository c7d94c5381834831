// Stands in for the rate-this-app dialog's dismiss handler (shrunken x7.e_2): forgets the dialog.
package x7;

import android.content.DialogInterface;

public final class e_2 implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (f_2.f != null) {
            f_2.f.clear();
        }
    }
}
