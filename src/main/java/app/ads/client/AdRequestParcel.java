/*
 * Request settings sent to the ad loader as a tagged parcel. Three ints are written under ids 1 to
 * 3 between an object header and its finish. AdRequestParcelCreator reads them back, so the ids on
 * both sides must match.
 */
package app.ads.client;

import safeparcel.AbstractSafeParcelable;
import parcelwriter.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The request IAdLoader loads. Field ids: 1 gender, 2 child-directed treatment, 3 timeout in ms,
 * as in AdRequestParams (-1 is unset).
 */
public final class AdRequestParcel
        extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new AdRequestParcelCreator();

    public final int gender;

    public final int childDirectedTreatment;

    /**
     * Milliseconds. The creator uses 60000 when field 3 is absent.
     */
    public final int timeoutMs;

    public AdRequestParcel(int gender, int childDirectedTreatment, int timeoutMs) {
        this.gender = gender;
        this.childDirectedTreatment = childDirectedTreatment;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is passed to finishObjectHeader below, which closes the object
        // once all three fields are written.
        int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 1, this.gender);
        SafeParcelWriter.writeInt(parcel, 2, this.childDirectedTreatment);
        SafeParcelWriter.writeInt(parcel, 3, this.timeoutMs);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
