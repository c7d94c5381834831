/*
 * Adapts video lifecycle events that arrive through VideoLifecycleCallbacksStub to a
 * VideoPlayback.VideoLifecycleListener. End, play and start call the listener's matching method.
 * Mute change and pause only pass the listener to Objects.requireNonNull.
 */
package app.ads.client;

import api.VideoPlayback;

import java.util.Objects;

public final class VideoLifecycleCallbacksAdapter extends VideoLifecycleCallbacksStub {
    public final VideoPlayback.VideoLifecycleListener callback;

    public VideoLifecycleCallbacksAdapter(VideoPlayback.VideoLifecycleListener videoLifecycleCallbacks) {
        this.callback = videoLifecycleCallbacks;
    }

    @Override
    public final void onVideoEnd() {
        // The listener is not null-checked here, so a null listener throws NullPointerException
        // for end, play and start.
        this.callback.onVideoEnd();
    }

    @Override
    public final void onVideoMuteChanged(boolean muted) {
        Objects.requireNonNull(this.callback);
    }

    @Override
    public final void onVideoPause() {
        Objects.requireNonNull(this.callback);
    }

    @Override
    public final void onVideoPlay() {
        this.callback.onVideoPlay();
    }

    @Override
    public final void onVideoStart() {
        this.callback.onVideoStart();
    }
}
