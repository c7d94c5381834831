/*
 * Decodes a LiteSdkVersion by looping over tagged fields up to the end offset from the object
 * header. Each known id is assigned to its part and any other id is skipped. For example, a parcel
 * carrying only field 1 with value 2 yields 2.0.0.
 */
package app.ads.client;

import safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a LiteSdkVersion: fields 1 major, 2 minor, 3 micro, each 0 when absent.
 */
public final class LiteSdkVersionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readHeader(parcel);
        int major = 0;
        int minor = 0;
        int micro = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id.
            switch ((char)header) {
                case 3: {
                    micro = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    minor = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 1: {
                    major = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
            }
            // Reached only for ids outside 1 to 3. The skip moves past that field's payload, so
            // the next readInt lands on a header.
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        // Ends reading at the end offset taken from the header.
        SafeParcelReader.finishParcel(parcel, end);
        return new LiteSdkVersion(major, minor, micro);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LiteSdkVersion[size];
    }
}
