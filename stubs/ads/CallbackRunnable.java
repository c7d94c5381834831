// Stands in for the ads SDK's runnable that hands a status code to a callback as its result.
package ads;

public final class CallbackRunnable implements Runnable {
    private final ResultCallback callback;
    private final int status;

    public CallbackRunnable(ResultCallback callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public void run() {
        callback.dispatchResult(status);
    }
}
