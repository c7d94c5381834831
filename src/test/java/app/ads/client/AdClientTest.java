/*
 * Robolectric tests for the ad client's Binder calls and parcels. One test sends calls through an
 * AdLoaderProxy wrapped around a local AdLoaderStub and checks that a loadAd request and the
 * isLoading answer come through intact. The others write parcels, rewind them and read them back
 * with each type's CREATOR, including a safe-parcel object built by hand that carries fields
 * besides the one read.
 */
package app.ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import parcelwriter.SafeParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class AdClientTest {

    /** The proxy's call crosses the Binder to the stub with its request and brings back its answer. */
    @Test
    public void proxyCallReachesStubAndReturnsItsAnswer() throws Exception {
        // One-slot array, so the anonymous stub can record the request it receives; isLoading
        // reports true once a request has arrived.
        final AdRequestParcel[] loaded = new AdRequestParcel[1];
        AdLoaderStub stub = new AdLoaderStub() {
            @Override public String getMediationAdapterClassName() { return null; }
            @Override public String getResponseId() { return null; }
            @Override public boolean isLoading() { return loaded[0] != null; }
            @Override public void loadAdWithRetry(AdRequestParcel request, int retryCount) { }
            @Override public void loadAd(AdRequestParcel request) { loaded[0] = request; }
        };
        IAdLoader loader = new AdLoaderProxy(stub);
        assertFalse(loader.isLoading());
        // The three constructor arguments come out as gender 1, childDirectedTreatment 0 and
        // timeoutMs 30000, as the checks below assert field by field.
        loader.loadAd(new AdRequestParcel(1, 0, 30000));
        assertEquals(1, loaded[0].gender);
        assertEquals(0, loaded[0].childDirectedTreatment);
        assertEquals(30000, loaded[0].timeoutMs);
        assertTrue(loader.isLoading());
    }

    private static <T> T readBack(Parcel parcel, Parcelable.Creator<T> creator) {
        // Rewinds to the start so the creator reads what was just written. The parcel is recycled
        // even if reading throws.
        parcel.setDataPosition(0);
        try {
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    private static <T> T roundTrip(Parcelable parcelable, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        return readBack(parcel, creator);
    }

    @Test
    public void creatorsReadBackWhatParcelsWrite() {
        assertEquals(42, roundTrip(new IntValueParcel(42), IntValueParcel.CREATOR).value);
        assertEquals("no fill", roundTrip(new MessageParcel("no fill"), MessageParcel.CREATOR).message);
        // A null message must come back as null after the round trip.
        assertNull(roundTrip(new MessageParcel(null), MessageParcel.CREATOR).message);
        VideoOptionsParcel options = roundTrip(new VideoOptionsParcel(true, false, true), VideoOptionsParcel.CREATOR);
        assertTrue(options.muteVideo);
        assertFalse(options.customControlsRequested);
        assertTrue(options.clickToExpandRequested);
    }

    @Test
    public void unknownFieldsAreSkipped() {
        Parcel parcel = Parcel.obtain();
        // Builds a safe-parcel object by hand: a string under field 9 before the int under field
        // 2, then a boolean under field 3. The creator must step past the fields around the one it
        // keeps.
        int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 9, "from a newer writer");
        SafeParcelWriter.writeInt(parcel, 2, 7);
        SafeParcelWriter.writeBoolean(parcel, 3, true);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // Only field 2's value, 7, may end up in the result.
        assertEquals(7, readBack(parcel, IntValueParcel.CREATOR).value);
    }
}
