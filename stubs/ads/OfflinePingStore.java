// Stands in for the ads SDK's offline ping store (its context).
package ads;

import android.content.Context;

public final class OfflinePingStore {
    public Context context;
}
