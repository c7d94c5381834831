package billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One product as the store describes it, decoded from the store's JSON.
 */
public final class ProductDetails
{
	public final String json;
	public final String productId;
	public final String productType;

	public ProductDetails( String json ) throws JSONException
	{
		this.json = json;
		// Malformed JSON throws here. A missing productId or type becomes an empty string rather
		// than an error.
		JSONObject object = new JSONObject( json );
		productId = object.optString( "productId" );
		productType = object.optString( "type" );
	}

	@Override
	public String toString(  )
	{
		return "ProductDetails{jsonString='" + json + "'}";
	}
}
