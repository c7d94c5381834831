/*
 * Rebuilds an AdErrorParcel from a safe-parcel stream. It reads the object header to learn where
 * the object ends, then loops over tagged fields until that position. Each known field goes into a
 * local, and any other field is skipped. Fields missing from the stream keep their defaults: code
 * 0, and null for the message, domain, cause and binder.
 */
package app.ads.client;

import safeparcel.SafeParcelReader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class AdErrorParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readHeader(parcel);
        String message = null;
        String domain = null;
        AdErrorParcel cause = null;
        IBinder binder = null;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id: 1
            // code, 2 message, 3 domain, 4 nested cause, 5 binder. Each known id continues the
            // loop, so only unmatched ids reach the skip below.
            switch ((char)header) {
                case 5: {
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    continue;
                }
                case 4: {
                    cause = SafeParcelReader.readParcelable(parcel, header, AdErrorParcel.CREATOR);
                    continue;
                }
                case 3: {
                    domain = SafeParcelReader.readString(parcel, header);
                    continue;
                }
                case 2: {
                    message = SafeParcelReader.readString(parcel, header);
                    continue;
                }
                case 1: {
                    code = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
            }
            // An unknown id is skipped by its encoded length, so a stream with extra fields still
            // parses, and the fields after it are still read.
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        SafeParcelReader.finishParcel(parcel, end);
        return new AdErrorParcel(code, message, domain, cause, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdErrorParcel[size];
    }
}
