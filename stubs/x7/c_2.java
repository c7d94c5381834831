// Stands in for the rate-this-app dialog's "no, thanks" handler (shrunken x7.c_2): never ask again.
package x7;

import android.content.Context;
import android.content.DialogInterface;

public final class c_2 implements DialogInterface.OnClickListener {
    public final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        f_2.optOut(context);
    }
}
