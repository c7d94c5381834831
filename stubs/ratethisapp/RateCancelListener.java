// Stands in for the rate-this-app dialog's cancel handler: same as "later".
package ratethisapp;

import android.content.Context;
import android.content.DialogInterface;

public final class RateCancelListener implements DialogInterface.OnCancelListener {
    public final Context context;

    public RateCancelListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        RateThisApp.askLater(context);
    }
}
