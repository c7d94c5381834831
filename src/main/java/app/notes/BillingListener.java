package app.notes;

import com.google.common.collect.ImmutableList;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.pririlin.CriminalLawAct1967.ShowCompaniesAct;

import java.util.List;

public final class BillingListener implements f2.e_2
{
    public final ShowCompaniesAct activity;

    /**
     * Result code 0 means setup succeeded; any other code does nothing.
     */
    @Override public final void b(billing.BillingResult billingResult)
    {
        if(billingResult.responseCode == 0)
        {
            // The billing client is ready. You can query purchases here.
            if(activity.billingClient.c())
            {
                billing.ProductQueryParams QPDP = null;

                billing.ProductQueryParams.a_2 PDP = null;
                billing.ProductQueryParams.Product.a_2 P = null;
                billing.ProductQueryParams.Product PIR = null;


                P = new billing.ProductQueryParams.Product.a_2();
                P.a = "criminallawactnotesandadvertisment";
                P.b = "inapp";

                PIR = P.a();

                PDP = new billing.ProductQueryParams.a_2();
                PDP.a(ImmutableList.of(PIR));

                QPDP = new billing.ProductQueryParams(PDP);
                activity.billingClient.e(QPDP,new SkuDetailsListener(activity));
            }

            // The saved state is reset to false first, then set true only if an owned purchase is
            // found, so a refunded purchase clears it.
            activity.savePurchaseState(Boolean.FALSE);

            f2.m_2.a_2 QPP = new f2.m_2.a_2();
            QPP.a = "inapp";

            activity.billingClient.f(QPP.a(), new f2.j_2() {
                @Override
                public final void a(List P) {

                    for(Purchase P1 : (List<Purchase>) P)
                    {
                        // State 1 is taken as purchased; other states are skipped.
                        if(P1.getPurchaseState() == 1)
                        {
                            List<String> Products = P1.getProducts();

                            for(int Loop = 0;Loop < Products.size();Loop++)
                            {
                                if("criminallawactnotesandadvertisment".equals(Products.get(Loop)))
                                {
                                    activity.savePurchaseState(Boolean.TRUE);
                                    activity.removeBannerAd();
                                }
                            }
                        }
                    }
                }
            });
        }
    }
    @Override public final void a()
    {
        Log.e("inappbilling", "onBillingServiceDisconnected");
    }

    public BillingListener(ShowCompaniesAct A)
    {
        super();

        this.activity = A;
    }
}
