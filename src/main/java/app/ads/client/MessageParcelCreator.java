/*
 * Reads a MessageParcel by scanning fields until the header's end position. Field 15 is kept as
 * the message, and the others are skipped. If field 15 is missing, the message stays null, so the
 * id must stay in step with MessageParcel.writeToParcel.
 */
package app.ads.client;

import safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

public final class MessageParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readHeader(parcel);
        String message = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char)header != 15) {
                SafeParcelReader.skipUnknownField(parcel, header);
                continue;
            }
            message = SafeParcelReader.readString(parcel, header);
        }
        SafeParcelReader.finishParcel(parcel, end);
        return new MessageParcel(message);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MessageParcel[size];
    }
}
