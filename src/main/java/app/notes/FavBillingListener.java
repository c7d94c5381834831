package app.notes;

import com.google.common.collect.ImmutableList;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.pririlin.CriminalLawAct1967.ShowFavList;

import java.util.List;

/**
 * Billing connection listener for the favourites screen, matching the main screen listener step by
 * step.
 */
public final class FavBillingListener implements f2.e_2 {

    public final ShowFavList list;

    public FavBillingListener(ShowFavList list) {
        this.list = list;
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

            // Product details are fetched only when this check passes; the purchase query below
            // does not depend on it.
            if(list.billingClient.c()) {
                billing.ProductQueryParams.a_2 params = new billing.ProductQueryParams.a_2();
                billing.ProductQueryParams.Product.a_2 productBuilder = new billing.ProductQueryParams.Product.a_2();
                productBuilder.a = "criminallawactnotesandadvertisment";
                productBuilder.b = "inapp";
                billing.ProductQueryParams.Product product = productBuilder.a();
                params.a(ImmutableList.of(product));
                list.billingClient.e(new billing.ProductQueryParams(params), new FavListUpdateListener(list));
            }
            // Reset before querying, so ads stay on unless a matching purchase is found.
            list.setAdsRemoved(false);
            f2.m_2.a_2 params = new f2.m_2.a_2();
            params.a = "inapp";
            list.billingClient.f(params.a(), new f2.j_2() {
                @Override
                public final void a(List list2) {
                    for (Purchase purchase : (List<Purchase>) list2) {
                        // Only purchases whose state is 1 remove the banner.
                        if(purchase.getPurchaseState()==1) {
                            List<String> skuList = purchase.getProducts();
                            for (int i = 0; i < skuList.size(); i++) {
                                if ("criminallawactnotesandadvertisment".equals(skuList.get(i))) {
                                    // Repeated for every matching product id in the purchase.
                                    list.setAdsRemoved(true);
                                    list.removeBannerAd();
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}
