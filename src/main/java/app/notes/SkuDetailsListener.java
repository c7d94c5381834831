package app.notes;

import com.pririlin.CriminalLawAct1967.ShowCompaniesAct;

import java.util.List;

/**
 * Stores product details when the query succeeds.
 */
public final class SkuDetailsListener implements f2.i_2
{
    public final ShowCompaniesAct activity;

    @Override // Process the result.
    public final void a(f2.g_2 billingResult, List<f2.h_2> list)
    {
        // On failure the previous details stay in place.
        if (billingResult.a == 0)
        {
            activity.productDetails = list;
        }
    }

    public SkuDetailsListener(ShowCompaniesAct A)
    {
        super();

        this.activity = A;
    }
}
