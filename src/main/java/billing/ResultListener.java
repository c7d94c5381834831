/*
 * Callback interface whose implementations receive a BillingResult through onResult.
 */
package billing;

public interface ResultListener
{
    void onResult( BillingResult billingResult );
}
