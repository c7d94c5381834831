// Stands in for com.google.android.gms.ads.VideoController (its lifecycle listener).
package api;

public final class VideoPlayback {
    public interface VideoLifecycleListener {
        void onVideoStart();

        void onVideoPlay();

        void onVideoEnd();
    }
}
