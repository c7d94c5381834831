// Stands in for the ads SDK's store made from a context and its configuration.
package store;

import android.content.Context;

public final class ContextStore {
    public final Context context;
    public final StoreConfig config;

    public ContextStore(Context context, StoreConfig config) {
        this.context = context;
        this.config = config;
    }
}
