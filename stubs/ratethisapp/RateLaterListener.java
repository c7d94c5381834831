// Stands in for the rate-this-app dialog's "later" handler.
package ratethisapp;

import android.content.Context;
import android.content.DialogInterface;

public final class RateLaterListener implements DialogInterface.OnClickListener {
    public final Context context;

    public RateLaterListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RateThisApp.askLater(context);
    }
}
