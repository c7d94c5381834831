/*
 * Reads an IntValueParcel back by looping over fields until the end position recorded in the
 * object header. The value comes from field 2, and any other id is skipped by its length. If field
 * 2 is missing, the value stays 0. If field 2 appears twice, the later one wins.
 */
package app.ads.client;

import safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntValueParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readHeader(parcel);
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char)header != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
                continue;
            }
            value = SafeParcelReader.readInt(parcel, header);
        }
        SafeParcelReader.finishParcel(parcel, end);
        return new IntValueParcel(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntValueParcel[size];
    }
}
