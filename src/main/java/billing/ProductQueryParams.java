package billing;

import java.util.List;

/**
 * The products whose details are asked of the store.
 */
public final class ProductQueryParams
{
	public final List<Product> products;

	public ProductQueryParams( a_2 builder )
	{
		products = builder.products;
	}

	public static final class a_2
	{
		List<Product> products;

		public void a( List<Product> products )
		{
			this.products = products;
		}
	}

	public static final class Product
	{
		public final String productId;
		public final String productType;

		Product( String productId, String productType )
		{
			this.productId = productId;
			this.productType = productType;
		}

		// a: the product id, b: the product type
		public static final class a_2
		{
			public String a;
			public String b;

			public Product a(  )
			{
				return new Product( a, b );
			}
		}
	}
}
