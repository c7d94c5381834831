// Stands in for the ads SDK's future callback (Guava's FutureCallback).
package ads;

public interface ResultCallback {
    void onFailure(Throwable th);

    void dispatchResult(Object result);
}
