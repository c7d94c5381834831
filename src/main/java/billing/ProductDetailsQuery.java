/*
 * Fetches product details from the billing service in batches of at most 20 product IDs and
 * reports them through a listener. The caller builds the query from a client, a product list and a
 * listener, then runs call(), which returns only null. call() walks the list in fixed windows and
 * sends one service request per window. It decodes each returned JSON string into a ProductDetails
 * and collects them, and the first failing window stops the loop. Each call() invokes the listener
 * once, with a result code, a debug message and whatever details were gathered.
 */
package billing;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class ProductDetailsQuery implements Callable
{

	/**
	 * Supplies the service binding, package context and library version for every request.
	 */
	public final BillingClient billingConfig;
	public final ProductQueryParams productList;
	public final ProductDetailsListener callback;

	/**
	 *Queries the details of the given products in batches of up to 20
	 *@param billingConfig The billing client used for the request
	 *@param productList The products for which details are to be queried
	 *@param callback The callback to notify with the result and the retrieved details
	 */
	public ProductDetailsQuery(BillingClient billingConfig, ProductQueryParams productList, ProductDetailsListener callback) {
		this.billingConfig = billingConfig;
		this.productList = productList;
		this.callback = callback;
	}

	@Override
	public final Object call(  )
	{
		BillingClient billingConfig = this.billingConfig;
		ProductQueryParams productList = this.productList;
		ProductDetailsListener callback = this.callback;
		Objects.requireNonNull( billingConfig );
		ArrayList<ProductDetails> detailsList = new ArrayList<>();
		List products = productList.products;
		// Stays OK only if every batch succeeds; each failure path overwrites it before the loop
		// ends.
		int responseCode = BillingClient.BillingResponseCode.OK;
		// The list must hold at least one product, because the type is read from the first entry
		// and sent with every batch.
		String productType = ( (ProductQueryParams.Product) products.get( 0 ) ).productType;

		List allProducts = productList.products;
		int size = allProducts.size(  );
		int start = 0;
		String debugMessage;
		while ( true )
		{
			// Reached only once every window has succeeded, so the result is OK with an empty
			// debug message.
			if ( start >= size )
			{
				debugMessage = "";
				break;
			}
			// With 45 products the windows are [0,20), [20,40) and [40,45); the last one is capped
			// by size.
			int end = start + 20;
			int min = end > size ? size : end;
			// Copies the window out of the sub-list view into its own list, which is then passed
			// to buildExtraParams.
			ArrayList batch = new ArrayList( allProducts.subList( start, min ) );
			ArrayList<String> arrayList = new ArrayList<>(  );
			int i = 0;
			int batchSize = batch.size(  );
			while ( i < batchSize )
			{
				arrayList.add( ( (ProductQueryParams.Product) batch.get( i ) ).productId );
				i+=1;
			}
			Bundle bundle = new Bundle(  );
			bundle.putStringArrayList( "ITEM_ID_LIST", arrayList );
			bundle.putString( "playBillingLibraryVersion", billingConfig.libraryVersion );
			// A break request jumps past this block to the code that forces code 6, while the
			// plain break at its end leaves the whole loop with the code already chosen.
			request:
			{
				Bundle response;
				try
				{
					// One remote call per batch; any exception, not only a remote one, is caught
					// and ends the query.
					response = billingConfig.service.getProductDetails( billingConfig.context.getPackageName(), productType, bundle, helper.BillingUtils.buildExtraParams( billingConfig.libraryVersion, batch ) );
				}
				catch ( Exception e )
				{
					helper.BillingUtils.logError( "BillingClient", "queryProductDetailsAsync got a remote exception (try to reconnect).", e );
					debugMessage = "An internal error occurred.";
					break request;
				}
				String message;
				if ( response == null )
				{
					message = "queryProductDetailsAsync got empty product details response.";
					helper.BillingUtils.logWarn( "BillingClient", message );
					responseCode = 4;
					debugMessage = "Item is unavailable for purchase.";
				}
				else
				{
					// A DETAILS_LIST key makes this batch a success, whatever response code the
					// bundle also carries.
					if (response.containsKey( "DETAILS_LIST" ))
					{
						ArrayList<String> stringArrayList = response.getStringArrayList( "DETAILS_LIST" );
						if ( stringArrayList == null )
						{
							message = "queryProductDetailsAsync got null response list";
							helper.BillingUtils.logWarn( "BillingClient", message );
							responseCode = 4;
							debugMessage = "Item is unavailable for purchase.";
						}
						else
						{
							// Details are appended in returned order and stay in the list if a
							// later batch fails, so the listener can get a partial list together
							// with an error code.
							int j = 0;
							while ( j < stringArrayList.size(  ) )
							{
								String json = stringArrayList.get( j );
								ProductDetails details;
								try
								{
									details = new ProductDetails( json );
								}
								catch ( JSONException e )
								{
									helper.BillingUtils.logError( "BillingClient", "Got a JSON exception trying to decode ProductDetails. \n Exception: ", e );
									// Entries of this batch decoded before the failure remain in
									// the list.
									debugMessage = "Error trying to decode SkuDetails.";
									break request;
								}
								helper.BillingUtils.logVerbose( "BillingClient", "Got product details: ".concat( details.toString(  ) ) );
								detailsList.add( details );
								j+=1;
							}
							// Moving to end rather than min is harmless: an end past size ends the
							// loop at the next check.
							start = end;
							continue;
						}
					}
					else
					{
						int code = helper.BillingUtils.getResponseCode( response, "BillingClient" );
						debugMessage = helper.BillingUtils.getDebugMessage( response, "BillingClient" );
						// Without a details list, a reported OK contradicts itself and becomes 6;
						// any other code passes through with the service's debug message.
						if ( code != BillingClient.BillingResponseCode.OK )
						{
							helper.BillingUtils.logWarn( "BillingClient", "getSkuDetails() failed for queryProductDetailsAsync. Response code: " + code );
							responseCode = code;
						}
						else
						{
							helper.BillingUtils.logWarn( "BillingClient", "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync." );
							responseCode = 6;
						}
					}
				}
				// Leaves the outer loop and keeps the code chosen above; only the labelled breaks
				// reach the code after this block.
				break;
			}
			// a failed request or an undecodable product ends with an error code
			responseCode = 6;
			break;
		}
		BillingResult result = new BillingResult(  );
		result.responseCode = responseCode;
		result.debugMessage = debugMessage;
		// Every failure breaks out to here instead of throwing, so the listener is called on every
		// path.
		callback.onProductDetails( result, detailsList );
		return null;
	}
}
