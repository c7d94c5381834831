/*
 * Safe-parcelable carrier for three video option flags. It is built either from a VideoOptions
 * object or from the three flags directly. The flags are written as fields 2 (mute), 3 (custom
 * controls) and 4 (click to expand), and VideoOptionsParcelCreator reads the same ids back.
 */
package app.ads.client;

import safeparcel.AbstractSafeParcelable;
import parcelwriter.SafeParcelWriter;
import api.VideoOptions;

import android.os.Parcel;
import android.os.Parcelable;

public final class VideoOptionsParcel
        extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VideoOptionsParcel> CREATOR = new VideoOptionsParcelCreator();

    public final boolean customControlsRequested;

    public final boolean clickToExpandRequested;

    public final boolean muteVideo;

    public VideoOptionsParcel(VideoOptions videoOptions) {
        // Arguments follow the three-argument constructor's order: mute, custom controls, click to
        // expand. All three are booleans, so a swapped order would still compile but would mix up
        // the flags.
        this(videoOptions.muteVideo, videoOptions.customControlsRequested, videoOptions.clickToExpandRequested);
    }

    public VideoOptionsParcel(boolean muteVideo, boolean customControlsRequested, boolean clickToExpandRequested) {
        this.muteVideo = muteVideo;
        this.customControlsRequested = customControlsRequested;
        this.clickToExpandRequested = clickToExpandRequested;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the position that finishObjectHeader needs to complete the
        // header after the three fields.
        int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeBoolean(parcel, 2, this.muteVideo);
        SafeParcelWriter.writeBoolean(parcel, 3, this.customControlsRequested);
        SafeParcelWriter.writeBoolean(parcel, 4, this.clickToExpandRequested);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
