/*
 * Rebuilds a VideoOptionsParcel by scanning fields up to the header's end. Id 2 sets mute, 3 sets
 * custom controls and 4 sets click to expand; each is false when absent. Other ids are skipped by
 * their length.
 */
package app.ads.client;

import safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class VideoOptionsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readHeader(parcel);
        boolean muteVideo = false;
        boolean clickToExpandRequested = false;
        boolean customControlsRequested = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char)header) {
                case 4: {
                    clickToExpandRequested = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 3: {
                    customControlsRequested = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 2: {
                    muteVideo = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
            }
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        SafeParcelReader.finishParcel(parcel, end);
        // Arguments go in constructor order (mute, custom controls, click to expand), not the
        // order the locals are declared in. For a stream holding only field 4 set to true, the
        // result is (false, false, true).
        return new VideoOptionsParcel(muteVideo, customControlsRequested, clickToExpandRequested);
    }

    @Override
    public final Object[] newArray(int size) {
        return new VideoOptionsParcel[size];
    }
}
