// Stands in for the ads SDK's store made from a context and its configuration.
package store;

import android.content.Context;

public final class ContextStore {
    public ContextStore(Context context, StoreConfig config) {
    }
}
