/*
 * Carries a case id and a section id, filled by Gson from the CaseId and SectionId JSON keys and
 * passed between Android components as a Parcelable.
 */
package app.notes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CaseSection implements Parcelable, Comparable{


    public static final Parcelable.Creator<CaseSection> CREATOR
            = new Parcelable.Creator() {
        public CaseSection createFromParcel(Parcel in) {
            return new CaseSection(in);
        }

        public CaseSection[] newArray(int size) {
            return new CaseSection[size];
        }
    };

    @SerializedName("CaseId")
    @Expose
    public long caseId;

    @Override
    public int compareTo(Object o) {
        return 0;
    }

    @SerializedName("SectionId")
    @Expose
    public long sectionId;

    public CaseSection() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(caseId);
        parcel.writeLong(sectionId);
    }

    /**
     * Reads the two longs in the order writeToParcel writes them, caseId then sectionId; changing
     * one order without the other swaps the fields.
     */
    public CaseSection(Parcel in) {
        caseId = in.readLong();
        sectionId = in.readLong();
    }
}
