package billing;

import java.util.List;

/**
 * Receives the result of a product details query and the products decoded.
 */
public interface ProductDetailsListener
{
	/**
	 * Called on failure too; the list may then hold only some of the products.
	 */
	void onProductDetails( BillingResult billingResult, List<ProductDetails> productDetailsList );
}
