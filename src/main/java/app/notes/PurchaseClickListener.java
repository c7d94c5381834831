package app.notes;

import com.google.common.collect.ImmutableList;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.util.Log;

import com.pririlin.CriminalLawAct1967.ShowFavList;

/**
 * Starts the purchase flow for the ad removal product from the favourites screen, once product
 * details are present.
 */
public final class PurchaseClickListener implements DialogInterface.OnClickListener{
    public final ShowFavList list;

    public PurchaseClickListener(ShowFavList list) {
        this.list = list;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Ignore repeated clicks within three seconds
        long lastId1 = list.lastId;
        // Elapsed realtime keeps counting while the device sleeps and ignores wall clock changes,
        // so the three second guard holds.
        if (SystemClock.elapsedRealtime() - lastId1 < 3000L) {
            Log.d("inappbilling", "Purchase click cancelled");
            return;
        }
        // The time is recorded before the product search, so even a click that finds no product
        // blocks retries for three seconds.
        list.lastId = SystemClock.elapsedRealtime();

        // If no product details have been loaded yet, no flow starts and the click does nothing.
        for (billing.ProductDetails skuDetails : list.skuDetailsList) {
            if ("criminallawactnotesandadvertisment".equals(skuDetails.productId)) {
                f2.f_2.b_2.a_2 paramsBuilder = new f2.f_2.b_2.a_2();
                paramsBuilder.b(skuDetails);
                f2.f_2.b_2 productDetailsParams = paramsBuilder.a();
                ImmutableList<f2.f_2.b_2> prodParams = ImmutableList.of(productDetailsParams);

                f2.f_2.a_2 flowBuilder = new f2.f_2.a_2();
                flowBuilder.b(prodParams);
                f2.f_2 billingFlowParams = flowBuilder.a();

                list.billingClient.d(list, billingFlowParams);

                // Only the first matching product starts a flow.
                return;
            }
        }
    }
}
