// Stands in for the ads SDK's chain step: once the previous step is done, wait on the next result.
package ads;

import java.util.function.Function;

public final class NextStep implements Function<Object, PendingResult> {
    private final PendingResult next;

    public NextStep(SequentialRunner runner, ResultCallback callback, PendingResult next, int index) {
        this.next = next;
    }

    @Override
    public PendingResult apply(Object previous) {
        return next;
    }
}
