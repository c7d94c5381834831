package billing;

/**
 * The purchase to acknowledge to the store.
 */
public final class AcknowledgePurchaseParams
{
	/**
	 * Token of the purchase to acknowledge. It is sent to the service together with the app's
	 * package name.
	 */
	public String purchaseToken;
}
