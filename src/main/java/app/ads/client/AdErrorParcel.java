/*
 * Sends an ad error across a binder as a tagged parcel and turns it back into the public AdError.
 * writeToParcel writes fields 1 to 5 between an object header and its finish, and CREATOR rebuilds
 * them on the other side. toAdError keeps code, message, domain and the cause chain, but not the
 * binder.
 */
package app.ads.client;

import safeparcel.AbstractSafeParcelable;
import parcelwriter.SafeParcelWriter;
import api.AdError;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Error parcel. Field ids: 1 code, 2 message, 3 domain, 4 nested cause, 5 binder, as
 * AdErrorParcelCreator reads them.
 */
public final class AdErrorParcel
        extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdErrorParcel> CREATOR = new AdErrorParcelCreator();

    public final int code;

    public final String message;

    public final String domain;

    /**
     * Another error parcel, or null at the end of the chain. It is written as field 4 with the
     * same flags as this one.
     */
    public final AdErrorParcel cause;

    public final IBinder binder;

    public AdErrorParcel(int code, String message, String domain, AdErrorParcel cause, IBinder binder) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.binder = binder;
    }

    /**
     * The nested cause is converted too, so the whole chain reaches the listener.
     */
    public final AdError toAdError() {
        // The recursion stops at the first null cause, so a chain of three parcels becomes three
        // nested AdErrors.
        return new AdError(this.code, this.message, this.domain, this.cause == null ? null : this.cause.toAdError());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 1, this.code);
        SafeParcelWriter.writeString(parcel, 2, this.message);
        SafeParcelWriter.writeString(parcel, 3, this.domain);
        SafeParcelWriter.writeParcelable(parcel, 4, this.cause, flags);
        SafeParcelWriter.writeIBinder(parcel, 5, this.binder);
        // Closes the header opened above. It must come after every field has been written.
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
