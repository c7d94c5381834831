// Stands in for the Play Billing library's BillingClientStateListener (shrunken name).
package f2;

public interface e_2 {

    // the connection to the store was lost
    void a();

    // the connection is set up, with this result
    void b(billing.BillingResult result);
}
