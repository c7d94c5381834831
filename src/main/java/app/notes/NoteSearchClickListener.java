/*
 * Opens ShowPersonalNote for a tapped search result, passing that row's serial number and section
 * name from the static arrays on SearchNotes.
 */
package app.notes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pririlin.CriminalLawAct1967.MainActivity;
import com.pririlin.CriminalLawAct1967.SearchNotes;
import com.pririlin.CriminalLawAct1967.ShowPersonalNote;

public final class NoteSearchClickListener implements AdapterView.OnItemClickListener
{
    public final SearchNotes notes;

    public NoteSearchClickListener(SearchNotes N)
    {
        super();

        this.notes = N;
    }

    @Override public final void onItemClick(AdapterView<?> A, View V, int Position, long Id)
    {
        Intent I = null;

        I = new Intent(MainActivity.context, ShowPersonalNote.class);
        I.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Position indexes SearchNotes.serialNos and sectionNames directly, so both arrays must
        // line up with the list rows and hold at least as many entries.
        I.putExtra("SrNo", SearchNotes.serialNos[Position]);
        I.putExtra("SectionName", SearchNotes.sectionNames[Position]);

        this.notes.startActivity(I);
    }
}
