// Stands in for the rate-this-app dialog's "later" handler (shrunken x7.b_2).
package x7;

import android.content.Context;
import android.content.DialogInterface;

public final class b_2 implements DialogInterface.OnClickListener {
    public final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        f_2.askLater(context);
    }
}
