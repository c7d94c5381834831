package app.notes;

import com.google.common.collect.ImmutableList;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.pririlin.CriminalLawAct1967.MainActivity;

import java.util.List;

/**
 * Billing connection listener for the main screen: fetches product details and restores the
 * purchase state.
 */
public final class BillingPurchaseListener implements f2.e_2 {

    public final MainActivity activity;

    public BillingPurchaseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // On disconnect only a log entry is made; no reconnect is attempted.
        Log.e("inappbilling","onBillingServiceDisconnected");
    }

    @Override
    public final void b(billing.BillingResult result) {
        int responseCode = result.responseCode;
        // Nothing happens unless the setup response code is 0.
        if (responseCode == 0) {

            // Product details are queried only when this client check passes; the purchase query
            // below runs regardless.
            if(activity.billingClient.c()) {
                billing.ProductQueryParams.a_2 params = new billing.ProductQueryParams.a_2();
                billing.ProductQueryParams.Product.a_2 productBuilder = new billing.ProductQueryParams.Product.a_2();
                productBuilder.a = "criminallawactnotesandadvertisment";
                productBuilder.b = "inapp";
                billing.ProductQueryParams.Product product = productBuilder.a();
                params.a(ImmutableList.of(product));
                activity.billingClient.e(new billing.ProductQueryParams(params), new MainListUpdateListener(activity));
            }
            // Purchased is reset to false first, so it becomes true only if the query finds a
            // matching purchase.
            activity.setPurchased(false);
            f2.m_2.a_2 params = new f2.m_2.a_2();
            params.a = "inapp";
            activity.billingClient.f(params.a(), new f2.j_2() {
                @Override
                public final void a(List list1) {
                    for (Purchase purchase : (List<Purchase>) list1) {
                        // Only purchases whose state is 1 count; any other state leaves ads in
                        // place.
                        if(purchase.getPurchaseState()==1) {
                            List<String> skuList = purchase.getProducts();
                            for (int i = 0; i < skuList.size(); i++) {
                                if ("criminallawactnotesandadvertisment".equals(skuList.get(i))) {
                                    // Runs once for each matching product id, so duplicate entries
                                    // repeat the ad removal.
                                    activity.setPurchased(true);
                                    activity.removeAdView();
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}
