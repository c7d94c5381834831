// Stands in for the ads SDK's pending result (Guava's ListenableFuture), on a CompletableFuture.
package ads;

import java.util.concurrent.CompletableFuture;

public final class PendingResult {
    final CompletableFuture<Object> future;

    public PendingResult(CompletableFuture<Object> future) {
        this.future = future;
    }
}
