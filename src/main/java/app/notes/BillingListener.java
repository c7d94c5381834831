package app.notes;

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
    @Override public final void b(f2.g_2 billingResult)
    {
        if(billingResult.a == 0)
        {
            // The billing client is ready. You can query purchases here.
            if(activity.billingClient.c())
            {
                f2.l_2 QPDP = null;

                f2.l_2.a_2 PDP = null;
                f2.l_2.b_2.a_2 P = null;
                f2.l_2.b_2 PIR = null;

                // BS is never read.
                int BS = t5.j_2.t;

                P = new f2.l_2.b_2.a_2();
                P.a = "criminallawactnotesandadvertisment";
                P.b = "inapp";

                PIR = P.a();

                PDP = new f2.l_2.a_2();
                PDP.a(new t5.n_2<f2.l_2.b_2>(PIR));

                QPDP = new f2.l_2(PDP);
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
                        if(P1.b() == 1)
                        {
                            List<String> Products = P1.a();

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
