// Stands in for the ads SDK's end-of-chain callback: hands the outcome on, then finishes the runner.
package ads;

public final class CompletionCallback implements ResultCallback {
    private final SequentialRunner runner;
    private final ResultCallback callback;

    public CompletionCallback(SequentialRunner runner, ResultCallback callback) {
        this.runner = runner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Throwable th) {
        callback.onFailure(th);
        SequentialRunner.finish(runner);
    }

    @Override
    public void dispatchResult(Object result) {
        callback.dispatchResult(result);
        SequentialRunner.finish(runner);
    }
}
