// Stands in for the ads SDK's full-screen content listener.
package ads;

public interface FullScreenContentListener {
    void onContentShown();

    void onContentDismissed();
}
