/*
 * Describes a product details query. A Builder collects the product list, and Product.Builder
 * makes each product from an id and a type. The constructor takes the builder's list reference
 * into the final params.
 */
package billing;

import java.util.List;

/**
 * The products whose details are asked of the store.
 */
public final class ProductQueryParams
{
	public final List<Product> products;

	public ProductQueryParams( Builder builder )
	{
		// Shares the builder's list reference. A later setProductList on the builder does not
		// change it, but changes made to the list object itself do.
		products = builder.products;
	}

	public static final class Builder
	{
		List<Product> products;

		public void setProductList( List<Product> products )
		{
			this.products = products;
		}
	}

	public static final class Product
	{
		public final String productId;
		public final String productType;

		/**
		 * Package-private, so code outside this package makes products through Product.Builder.
		 */
		Product( String productId, String productType )
		{
			this.productId = productId;
			this.productType = productType;
		}

		public static final class Builder
		{
			public String productId;
			public String productType;

			public Product build(  )
			{
				return new Product( productId, productType );
			}
		}
	}
}
