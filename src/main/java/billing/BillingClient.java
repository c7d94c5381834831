package billing;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.vending.billing.InAppBillingService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * The app's billing client: connects to the store's billing service, queries products and owned
 * purchases, starts a purchase and acknowledges one. The store's answers go to the listeners given.
 */
public class BillingClient
{
	/**
	 * Only the codes callers compare against. Any other code from the service still reaches
	 * BillingResult as a raw int.
	 */
	public static final class BillingResponseCode
	{
		public static final int OK = 0, USER_CANCELED = 1, ITEM_ALREADY_OWNED = 7;
	}

	public final Context context;
	public final String libraryVersion = "5.0.0";
	public InAppBillingService service;
	public final PurchasesUpdatedListener listener;

	public BillingClient( boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener )
	{
		this.context = context;
		this.listener = listener;
	}

	/**
	 * Builds a BillingResult from a service bundle's response code and debug message.
	 */
	static BillingResult result( Bundle bundle )
	{
		BillingResult result = new BillingResult(  );
		result.responseCode = helper.BillingUtils.getResponseCode( bundle, "BillingClient" );
		result.debugMessage = helper.BillingUtils.getDebugMessage( bundle, "BillingClient" );
		return result;
	}

	static List<Purchase> purchases( Bundle bundle )
	{
		List<Purchase> purchases = new ArrayList<>(  );
		ArrayList<String> list = bundle.getStringArrayList( "INAPP_PURCHASE_DATA_LIST" );
		// A missing list gives an empty result. An entry that fails to parse is logged and left
		// out, so the remaining purchases still arrive.
		for ( int i = 0; list != null && i < list.size(  ); i++ )
		{
			try
			{
				purchases.add( new Purchase( list.get( i ) ) );
			}
			catch ( JSONException e )
			{
				helper.BillingUtils.logError( "BillingClient", "A purchase in the store's answer could not be read", e );
			}
		}
		return purchases;
	}

	public void startConnection( BillingClientStateListener stateListener )
	{
		// Creating the service is what makes isReady return true.
		service = new InAppBillingService(  );
		// purchases the store reports later (made outside the app) arrive by broadcast
		context.registerReceiver( (ListenerHolder) new TaskAdapter( context, listener ).secondary, new IntentFilter( InAppBillingService.PURCHASES_UPDATED ), Context.RECEIVER_NOT_EXPORTED );
		Bundle bundle = new Bundle(  );
		// The int from the support check is wrapped under RESPONSE_CODE so that result() reads it
		// like any other service answer.
		bundle.putInt( "RESPONSE_CODE", service.isBillingSupported( context.getPackageName(  ), "inapp" ) );
		// Setup finishes synchronously, before startConnection returns.
		stateListener.onBillingSetupFinished( result( bundle ) );
	}

	public void acknowledgePurchase( AcknowledgePurchaseParams params, ResultListener resultListener )
	{
		try
		{
			// The listener is called only when the answer parses. On JSONException the error is
			// logged and resultListener is never called.
			resultListener.onResult( result( service.acknowledgePurchase( context.getPackageName(  ), params.purchaseToken ) ) );
		}
		catch ( JSONException e )
		{
			helper.BillingUtils.logError( "BillingClient", "The store's answer to the acknowledgement could not be read", e );
		}
	}

	public boolean isReady(  )
	{
		// Ready means only that startConnection has created the service.
		return service != null;
	}

	// starts buying the request's first product; the store's answer goes to the purchases listener
	public void launchBillingFlow( Activity activity, BillingFlowParams params )
	{
		// Only the first product in the list is used. An empty list throws
		// IndexOutOfBoundsException.
		ProductDetails details = params.productDetailsParamsList.get( 0 ).productDetails;
		Bundle answer = service.getBuyIntent( context.getPackageName(  ), details.productId, details.productType );
		// The buy answer goes straight to the purchases listener on the caller's thread, with the
		// purchases it lists.
		listener.onPurchasesUpdated( result( answer ), purchases( answer ) );
	}

	public void queryProductDetailsAsync( ProductQueryParams params, ProductDetailsListener detailsListener )
	{
		new ProductDetailsQuery( this, params, detailsListener ).call(  );
	}

	public void queryPurchasesAsync( QueryPurchasesParams params, PurchasesResponseListener purchasesListener )
	{
		// The listener receives only the purchase list; the response code in the bundle is not
		// passed on.
		purchasesListener.onQueryPurchasesResponse( purchases( service.getPurchases( context.getPackageName(  ), params.productType ) ) );
	}
}
