/*
 * Holds one section of an act, with its chapter number and name, serial number, section name,
 * description, favourite marker and act id. Gson maps these fields from the listed JSON names, and
 * the object can be passed between components as a Parcel.
 */
package app.notes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LawSection implements Parcelable, Comparable
{
    @Expose    @SerializedName("ChapterNo")
    public String chapterNo;

    @Expose    @SerializedName("ChapterName")
    public String chapterName;

    @Expose    @SerializedName("SrNo")
    public long serialNo;

    @Expose    @SerializedName("SectionName")
    public String sectionName;

    @Expose    @SerializedName("Description")
    public String description;

    @Expose    @SerializedName("IsFav")
    public long isFav;

    @Expose     @SerializedName("ActId")
    public String actId;

    @Override public final int describeContents()
    {
        return(0);
    }

    @Override public final void writeToParcel(Parcel P, int Flag)
    {
        // Fields are written in this order, not in declaration order, and the Parcel constructor
        // reads them back in exactly this sequence, so a new field must go into both places at the
        // same position.
        P.writeLong(serialNo);
        P.writeString(chapterNo);
        P.writeString(chapterName);
        P.writeString(sectionName);
        P.writeString(description);
        P.writeLong(isFav);
        P.writeString(actId);
    }

    public static final Parcelable.Creator<LawSection> CREATOR = new Parcelable.Creator<LawSection>()
    {
        @Override public final LawSection createFromParcel(Parcel P)
        {
            return(new LawSection(P));        
        }
    
        @Override public final LawSection[] newArray(int Size)
        {
            return(new LawSection[Size]);
        }
    };
    
    public LawSection(Parcel P)
    {
        serialNo = P.readLong();
        chapterNo = P.readString();
        chapterName = P.readString();
        sectionName = P.readString();
        description = P.readString();
        isFav = P.readLong();
        actId = P.readString();

    }

    public LawSection()
    {

    }

    /**
     * Returns 0 for every argument, so all sections compare equal.
     */
    @Override public final int compareTo(Object Obj1)
    {
        int Res = 0;

        return(Res);
    }
}
