// Stands in for the ads SDK's step failure handler: reports the failure, and the chain goes on with null.
package ads;

import java.util.function.Function;

public final class FailureHandler implements Function<Throwable, Object> {
    private final ResultCallback callback;

    public FailureHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object apply(Throwable th) {
        callback.onFailure(th);
        return null;
    }
}
