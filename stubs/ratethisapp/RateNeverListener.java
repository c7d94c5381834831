// Stands in for the rate-this-app dialog's "no, thanks" handler: never ask again.
package ratethisapp;

import android.content.Context;
import android.content.DialogInterface;

public final class RateNeverListener implements DialogInterface.OnClickListener {
    public final Context context;

    public RateNeverListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RateThisApp.optOut(context);
    }
}
