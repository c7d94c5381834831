/*
 * Pages through personal notes in a ViewPager, building one read-only page per entry from parallel
 * arrays of titles, section names and note texts. The page count comes from the length of counts,
 * so titles, sections and notes must be at least that long. titleView and noteEditor point at the
 * views of the page created most recently, which is not necessarily the page on screen.
 */
package app.notes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.theme.ThemeColors;

import com.pririlin.CriminalLawAct1967.R;

public final class PersonalNotePagerAdapter extends PagerAdapter
{
    public Context context;
    public TextView titleView;
    public EditText noteEditor;
    public int[] counts;
    public String[] notes;
    public String[] titles;
    public String[] sections;

    public PersonalNotePagerAdapter(Context C, int[] Counts,
                                    String[] Titles, String[] N, String[] Sec)
    {
        this.context = C;
        this.counts = Counts;
        this.titles = Titles;
        this.notes = N;
        this.sections = Sec;
    }
    @Override public final Object instantiateItem(ViewGroup C, int Position)
    {
        LayoutInflater I =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View V = I.inflate(R.layout.viewpager_personalnote, C, false);

        V.setContentDescription("abc");
        noteEditor = V.findViewById(R.id.personalNote);
        titleView = V.findViewById(R.id.textView1);

        titleView.setTextColor(ThemeColors.getNotesHeadingSubTextColor(context));

        // With a title, the heading reads title.section; for example, "5" and "12" give "5.12". A
        // null title shows only the section.
        if(this.titles[Position] != null)
        titleView.setText(this.titles[Position] + "." + this.sections[Position]);
        else
            titleView.setText(this.sections[Position]);

        noteEditor.setText(this.notes[Position]);
        // Both views are disabled, so the note is shown but cannot be edited.
        noteEditor.setEnabled(false);
        titleView.setEnabled(false);

        C.addView(V);


        return(V);
    }

    /**
     * Objects created by instantiateItem() are inflated views, assumed to be LinearLayouts here.
     */
    @Override public final void destroyItem(ViewGroup C, int Position, Object Obj)
    {
        C.removeView((LinearLayout) Obj);
    }

    @Override public final int getCount() 
    {
        return(this.counts.length);
    }

    @Override public final boolean isViewFromObject(View V, Object Obj) 
    {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return(V == Obj);
    }
}
