// Stands in for the ads SDK's batch of pending results.
package ads;

import java.util.List;

public final class FutureBatch {
    public List<PendingResult> futures;
}
