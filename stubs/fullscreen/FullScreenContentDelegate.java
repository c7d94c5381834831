// Stands in for the ads SDK's holder of a full-screen ad's content listener.
package fullscreen;

public final class FullScreenContentDelegate {
    // Declared loosely, as the SDK does; callers cast it to FullScreenContentListener.
    public Object listener;
}
