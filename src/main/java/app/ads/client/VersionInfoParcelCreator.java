/*
 * Rebuilds a VersionInfoParcel from a safe-parcel stream. Field 1 becomes the major number and
 * field 2 the minor number, and each defaults to 0 when absent. Other ids are skipped by length.
 */
package app.ads.client;

import safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionInfoParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readHeader(parcel);
        int major = 0;
        int minor = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char)header) {
                case 2: {
                    minor = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 1: {
                    major = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
            }
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        SafeParcelReader.finishParcel(parcel, end);
        // The major number is passed first, so a stream with field 1 set to 3 and field 2 set to 7
        // produces new VersionInfoParcel(3, 7), whatever order the fields arrived in.
        return new VersionInfoParcel(major, minor);
    }

    @Override
    public final Object[] newArray(int size) {
        return new VersionInfoParcel[size];
    }
}
