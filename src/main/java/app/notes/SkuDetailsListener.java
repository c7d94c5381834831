/*
 * Receives the product details query result and stores the list on the activity when the result
 * code is OK; any other code leaves the earlier value in place.
 */
package app.notes;

import com.pririlin.CriminalLawAct1967.ShowCompaniesAct;

import java.util.List;

public final class SkuDetailsListener implements billing.ProductDetailsListener
{
    public final ShowCompaniesAct activity;

    @Override // Process the result.
    public final void onProductDetails(billing.BillingResult billingResult, List<billing.ProductDetails> list)
    {
        if (billingResult.responseCode == billing.BillingClient.BillingResponseCode.OK)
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
