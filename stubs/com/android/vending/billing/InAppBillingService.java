// Stands in for the Play Store's in-app billing service: it sells the one product below, answers
// every buy request unpaid (the user cancels), and owns only the purchases a test records.
package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppBillingService {

	public static final String PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";
	// the store's catalogue: product id, type
	static final String[][] PRODUCTS = { { "criminallawactnotesandadvertisment", "inapp" } };
	// purchase JSON of each purchase a test recorded
	public static final ArrayList<JSONObject> purchases = new ArrayList<>();

	static String[] product( String productId )
	{
		for ( String[] product : PRODUCTS )
			if ( product[0].equals( productId ) )
				return product;
		return null;
	}

	static Bundle answer( int responseCode, String listKey, ArrayList<String> list )
	{
		Bundle bundle = new Bundle();
		bundle.putInt( "RESPONSE_CODE", responseCode );
		if ( list != null )
			bundle.putStringArrayList( listKey, list );
		return bundle;
	}

	// 0 when the store sells products of this type, else 3 (billing unavailable)
	public int isBillingSupported( String packageName, String type )
	{
		for ( String[] product : PRODUCTS )
			if ( product[1].equals( type ) )
				return 0;
		return 3;
	}

	public Bundle getProductDetails( String packageName, String type, Bundle request, Bundle extras ) throws JSONException
	{
		ArrayList<String> details = new ArrayList<>();
		for ( String productId : request.getStringArrayList( "ITEM_ID_LIST" ) )
		{
			String[] product = product( productId );
			if ( product != null && product[1].equals( type ) )
				details.add( new JSONObject().put( "productId", productId ).put( "type", type ).toString() );
		}
		return answer( 0, "DETAILS_LIST", details );
	}

	// nobody pays here: an owned product answers 7, an unknown one 4, any other the user cancels (1)
	public Bundle getBuyIntent( String packageName, String productId, String type )
	{
		String[] product = product( productId );
		if ( product == null || !product[1].equals( type ) )
			return answer( 4, null, null );
		// Never sends the BUY_INTENT pending intent the Play Store gives with code 0.
		return answer( getPurchases( packageName, type ).getStringArrayList( "INAPP_PURCHASE_DATA_LIST" ).isEmpty() ? 1 : 7, null, null );
	}

	public Bundle getPurchases( String packageName, String type )
	{
		ArrayList<String> list = new ArrayList<>();
		for ( JSONObject purchase : purchases )
			if ( purchase.optString( "packageName" ).equals( packageName ) && type.equals( product( purchase.optString( "productId" ) )[1] ) )
				list.add( purchase.toString() );
		// Sends only the data list; the Play Store also sends item and signature lists.
		return answer( 0, "INAPP_PURCHASE_DATA_LIST", list );
	}

	// 8 (item not owned) when no recorded purchase has this token
	public Bundle acknowledgePurchase( String packageName, String purchaseToken ) throws JSONException
	{
		for ( JSONObject purchase : purchases )
			if ( purchase.optString( "purchaseToken" ).equals( purchaseToken ) )
			{
				purchase.put( "acknowledged", true );
				return answer( 0, null, null );
			}
		return answer( 8, null, null );
	}

	// For tests only: records a purchase of the product for the app, then tells the app, as the store
	// does for a purchase made outside it.
	public static void recordPurchase( Context context, String productId ) throws JSONException
	{
		JSONObject purchase = new JSONObject().put( "orderId", "order-" + purchases.size() ).put( "packageName", context.getPackageName() ).put( "productId", productId )
				.put( "purchaseTime", System.currentTimeMillis() ).put( "purchaseState", 0 ).put( "purchaseToken", UUID.randomUUID().toString() ).put( "acknowledged", false );
		purchases.add( purchase );
		ArrayList<String> list = new ArrayList<>();
		list.add( purchase.toString() );
		context.sendBroadcast( new Intent( PURCHASES_UPDATED ).setPackage( context.getPackageName() ).putExtras( answer( 0, "INAPP_PURCHASE_DATA_LIST", list ) ) );
	}
}
