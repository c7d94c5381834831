/*
 * Rebuilds an AdRequestParcel from a tagged parcel. It reads fields in any order until the end
 * offset taken from the header, and keeps the defaults for any field that is missing. Ids it does
 * not know are skipped.
 */
package app.ads.client;

import safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads an AdRequestParcel. Gender and child-directed treatment default to -1 (unset), the
 * timeout to 60000 ms, as AdRequestParams starts.
 */
public final class AdRequestParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readHeader(parcel);
        int gender = -1;
        int childDirectedTreatment = -1;
        int timeoutMs = 60000;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the field header, which hold the id. For
            // example, a header with id 3 sets timeoutMs, and id 4 falls out of the switch.
            switch ((char)header) {
                case 3: {
                    timeoutMs = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    childDirectedTreatment = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 1: {
                    gender = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
            }
            // Reached only for ids other than 1 to 3, because each case continues the loop.
            // Skipping the field's payload leaves the position on the next header.
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        // Ends reading at the end offset taken from the header.
        SafeParcelReader.finishParcel(parcel, end);
        return new AdRequestParcel(gender, childDirectedTreatment, timeoutMs);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdRequestParcel[size];
    }
}
