/*
 * Safe-parcelable wrapper around one string, stored as field 15 inside an object header;
 * MessageParcelCreator reads the same id back.
 */
package app.ads.client;

import safeparcel.AbstractSafeParcelable;
import parcelwriter.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class MessageParcel
        extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MessageParcel> CREATOR = new MessageParcelCreator();

    public final String message;

    public MessageParcel(String message) {
        this.message = message;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 15, this.message);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
