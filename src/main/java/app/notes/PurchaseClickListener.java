/*
 * Starts the in-app purchase from the favourites screen when the dialog button is clicked, using
 * the product details FavListUpdateListener stored in list.skuDetailsList. Clicks within three
 * seconds of the last accepted one are ignored.
 */
package app.notes;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.util.Log;

import com.android.billingclient.api.BillingFlowParams;
import com.google.common.collect.ImmutableList;
import com.pririlin.CriminalLawAct1967.ShowFavList;

public final class PurchaseClickListener implements DialogInterface.OnClickListener{
    public final ShowFavList list;

    public PurchaseClickListener(ShowFavList list) {
        this.list = list;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Ignore repeated clicks within three seconds
        long lastClickTime = list.lastPurchaseClickTime;
        // Uses elapsedRealtime, which ignores wall-clock changes; after an accepted click at 10000
        // ms, a click at 12500 ms is dropped without moving the window, while one at 13000 ms
        // proceeds.
        if (SystemClock.elapsedRealtime() - lastClickTime < 3000L) {
            Log.d("inappbilling", "Purchase click cancelled");
            return;
        }
        // Recorded before the search, so a click that finds no product still starts a new
        // three-second wait.
        list.lastPurchaseClickTime = SystemClock.elapsedRealtime();

        for (billing.ProductDetails skuDetails : list.skuDetailsList) {
            if ("criminallawactnotesandadvertisment".equals(skuDetails.productId)) {
                BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
                paramsBuilder.setProductDetails(skuDetails);
                BillingFlowParams.ProductDetailsParams productDetailsParams = paramsBuilder.build();
                ImmutableList<BillingFlowParams.ProductDetailsParams> prodParams = ImmutableList.of(productDetailsParams);

                BillingFlowParams.Builder flowBuilder = new BillingFlowParams.Builder();
                flowBuilder.setProductDetailsParamsList(prodParams);
                BillingFlowParams billingFlowParams = flowBuilder.build();

                list.billingClient.launchBillingFlow(list, billingFlowParams);

                // Stops after the first matching product, so the flow launches at most once per
                // click; if no details match, the click does nothing.
                return;
            }
        }
    }
}
