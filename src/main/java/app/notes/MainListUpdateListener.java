package app.notes;

import com.pririlin.CriminalLawAct1967.MainActivity;

import java.util.List;

/**
 * Stores the returned product details on the main screen only when the billing result code is 0.
 */
public final class MainListUpdateListener implements f2.i_2 {

    public final MainActivity activity;
    @Override
    public final void a(f2.g_2 BillingResult, List<f2.h_2> skuDetailsList) {
        // On any other code the earlier list is kept unchanged.
        if (BillingResult.a == 0)
            activity.productDetails = skuDetailsList;
    }

    public MainListUpdateListener(MainActivity activity) {

        this.activity = activity;
    }
}
