// Stands in for com.google.android.gms.ads.VideoOptions.
package api;

public final class VideoOptions {
    /**
     * Starts false here, though the library's builder starts muted by default.
     */
    public boolean muteVideo;
    public boolean customControlsRequested;
    public boolean clickToExpandRequested;
}
