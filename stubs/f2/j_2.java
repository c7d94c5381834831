// Stands in for the Play Billing library's PurchasesResponseListener (shrunken name).
package f2;

import java.util.List;

public interface j_2 {

    // the purchases the store reports as owned
    void a(List purchases);
}
