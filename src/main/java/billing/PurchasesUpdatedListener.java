package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Receives the purchases the store reports after a buy request or a purchase made elsewhere.
 */
public interface PurchasesUpdatedListener extends UpdateListener
{
	/**
	 * Also reached through ListenerHolder when the store's purchases-updated broadcast arrives.
	 */
	void onPurchasesUpdated( BillingResult billingResult, List<Purchase> purchases );
}
