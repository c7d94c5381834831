// Stands in for the ads SDK's runner that runs pending results one after another on its executor.
package ads;

import java.util.concurrent.Executor;

public final class SequentialRunner {
    public Executor executor;

    public static void finish(SequentialRunner runner) {
    }
}
