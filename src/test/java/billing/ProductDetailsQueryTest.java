/*
 * Robolectric tests for BillingClient.queryProductDetailsAsync against anonymous
 * InAppBillingService subclasses. query builds a client, swaps in the given service, asks for the
 * ids as in-app products and stores the callback's result and list in fields. The asserts read
 * those fields right after query returns, so they rely on the callback having run by then. The
 * tests cover splitting ids into request batches, keeping only the entries the service returns,
 * and the code and message for a failed call, a missing details list and an entry that cannot be
 * decoded.
 */
package billing;

import android.os.Bundle;

import com.android.vending.billing.InAppBillingService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** ProductDetailsQuery's batches, decoding and error codes, run by BillingClient.e. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsQueryTest {
    private BillingResult result;
    private List<ProductDetails> details;
    /**
     * Size of each ITEM_ID_LIST the service receives, in call order.
     */
    private final List<Integer> batches = new ArrayList<>();

    private void query(InAppBillingService service, String... ids) {
        BillingClient client = new BillingClient(true, RuntimeEnvironment.getApplication(), null);
        // Replaces the client's service so the query calls the given object.
        client.service = service;
        List<ProductQueryParams.Product> products = new ArrayList<>();
        for (String id : ids) {
            ProductQueryParams.Product.Builder product = new ProductQueryParams.Product.Builder();
            product.productId = id;
            product.productType = "inapp";
            products.add(product.build());
        }
        ProductQueryParams.Builder params = new ProductQueryParams.Builder();
        params.setProductList(products);
        client.queryProductDetailsAsync(new ProductQueryParams(params), (r, list) -> { result = r; details = list; });
    }

    private static InAppBillingService answering(final Bundle answer) {
        return new InAppBillingService() {
            @Override
            public Bundle getProductDetails(String packageName, String type, Bundle request, Bundle extras) {
                // A null answer makes the call throw, which the client must turn into an error
                // result.
                if (answer == null) throw new IllegalStateException("store gone");
                return answer;
            }
        };
    }

    /**
     * Wraps raw JSON strings as the DETAILS_LIST the client decodes.
     */
    private static Bundle details(String... json) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("DETAILS_LIST", new ArrayList<>(Arrays.asList(json)));
        return bundle;
    }

    @Test
    public void asksInBatchesOfTwenty_andDecodesTheStoresProduct() {
        // 45 ids give batches of 20, 20 and 5. The asserts expect only the last id back, answered
        // by the base getProductDetails.
        String[] ids = new String[45];
        for (int i = 0; i < ids.length; i++) ids[i] = "unknown" + i;
        ids[44] = "criminallawactnotesandadvertisment";
        query(new InAppBillingService() {
            @Override
            public Bundle getProductDetails(String packageName, String type, Bundle request, Bundle extras) throws JSONException {
                batches.add(request.getStringArrayList("ITEM_ID_LIST").size());
                // Records the batch size, then lets the base implementation answer.
                return super.getProductDetails(packageName, type, request, extras);
            }
        }, ids);
        assertEquals(Arrays.asList(20, 20, 5), batches);
        assertEquals(0, result.responseCode);
        assertEquals(1, details.size());
        assertEquals("criminallawactnotesandadvertisment", details.get(0).productId);
    }

    @Test
    public void failures_endWithTheirCodes() {
        query(answering(null), "p");
        // A thrown call ends with code 6 and the internal-error message.
        assertEquals(6, result.responseCode);
        assertEquals("An internal error occurred.", result.debugMessage);

        // Without a DETAILS_LIST the query ends with the bundle's RESPONSE_CODE, 3 here. An empty
        // bundle, which has neither, ends with 6.
        Bundle noList = new Bundle();
        noList.putInt("RESPONSE_CODE", 3);
        query(answering(noList), "p");
        assertEquals(3, result.responseCode);
        query(answering(new Bundle()), "p");
        assertEquals(6, result.responseCode);

        // Of three entries the second is not JSON. The result is code 6 with the decode message,
        // and the callback still gets exactly one product.
        query(answering(details("{\"productId\":\"a\",\"type\":\"inapp\"}", "not json", "{\"productId\":\"b\"}")), "p");
        assertEquals(6, result.responseCode);
        assertEquals("Error trying to decode SkuDetails.", result.debugMessage);
        assertEquals(1, details.size());
    }
}
