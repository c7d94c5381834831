/*
 * Holds one case entry, a serial number and a description, which Gson maps from SrNo and
 * CaseDescription and which can be passed between components as a Parcel.
 */
package app.notes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CaseItem implements Parcelable, Comparable
{
    @Expose    @SerializedName("SrNo")
    public long serialNo;

    @Expose    @SerializedName("CaseDescription")
    public String description;

    @Override public final int describeContents()
    {
        return(0);
    }

    @Override public final void writeToParcel(Parcel P, int Flag)
    {
        // The write order, serial number then description, must match the reads in the Parcel
        // constructor.
        P.writeLong(serialNo);
        P.writeString(description);
    }

    public static final Parcelable.Creator<CaseItem> CREATOR = new Parcelable.Creator<CaseItem>()
    {
        @Override public final CaseItem createFromParcel(Parcel P)
        {
            return(new CaseItem(P));        
        }
    
        @Override public final CaseItem[] newArray(int Size)
        {
            return(new CaseItem[Size]);
        }
    };
    
    public CaseItem(Parcel P)
    {
        serialNo = P.readLong();
        description = P.readString();
    }

    public CaseItem()
    {

    }

    /**
     * Returns 0 for every argument, so all items compare equal and a stable sort leaves them in
     * the order given.
     */
    @Override public final int compareTo(Object Obj1)
    {
        int Res = 0;

        return(Res);
    }
}
