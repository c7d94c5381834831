// Stands in for the ads SDK's future helpers (Guava's Futures): immediate, catching, transform, addCallback.
package ads;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;
import java.util.function.Function;

public final class FutureUtils {
    public static PendingResult immediate(Object value) {
        return new PendingResult(CompletableFuture.completedFuture(value));
    }

    /** A failure of the given type becomes the handler's value; other failures pass on. */
    public static PendingResult catching(PendingResult input, final Class<? extends Throwable> type, final Function<Throwable, Object> handler, Executor executor) {
        return new PendingResult(input.future.handleAsync((value, error) -> {
            if (error == null) {
                return value;
            }
            Throwable cause = unwrap(error);
            if (!type.isInstance(cause)) {
                throw new CompletionException(cause);
            }
            return handler.apply(cause);
        }, executor));
    }

    /**
     * Waits on the future that the step returns, as Guava's transformAsync does, whereas Guava's
     * transform would keep the step's return value as the result.
     */
    public static PendingResult transform(PendingResult input, final Function<Object, PendingResult> step, Executor executor) {
        return new PendingResult(input.future.thenComposeAsync(value -> step.apply(value).future, executor));
    }

    public static void addCallback(PendingResult input, final ResultCallback callback, Executor executor) {
        input.future.whenCompleteAsync((value, error) -> {
            if (error == null) {
                callback.dispatchResult(value);
            } else {
                callback.onFailure(unwrap(error));
            }
        }, executor);
    }

    private static Throwable unwrap(Throwable error) {
        return error instanceof CompletionException && error.getCause() != null ? error.getCause() : error;
    }
}
