package billing;

/**
 * The outcome of a billing call: the store's response code and its message.
 */
public final class BillingResult
{
	/**
	 * 0 on success; otherwise the store's own code, such as 3 or 6.
	 */
	public int responseCode;
	public String debugMessage;
}
