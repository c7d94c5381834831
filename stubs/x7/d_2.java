// Stands in for the rate-this-app dialog's cancel handler (shrunken x7.d_2): same as "later".
package x7;

import android.content.Context;
import android.content.DialogInterface;

public final class d_2 implements DialogInterface.OnCancelListener {
    public final Context context;

    public d_2(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        f_2.askLater(context);
    }
}
