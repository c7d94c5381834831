/*
 * Opens ShowCompaniesAct for a tapped search result. It passes the row's serial number as
 * SessionID text, a CalledFromSearch marker, and the query the search screen was started with.
 */
package app.notes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pririlin.CriminalLawAct1967.MainActivity;
import com.pririlin.CriminalLawAct1967.SearchAct;
import com.pririlin.CriminalLawAct1967.ShowCompaniesAct;

public final class SearchResultClickListener implements AdapterView.OnItemClickListener
{
    public final SearchAct activity;

    public SearchResultClickListener(SearchAct A)
    {
        super();

        this.activity = A;
    }

    @Override public final void onItemClick(AdapterView<?> A, View V, int Position, long Id)
    {
        Intent I = null;

        I = new Intent(MainActivity.context, ShowCompaniesAct.class);
        I.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Position indexes the static serialNos array, so that array must stay aligned with the
        // list rows.
        I.putExtra("SessionID", Integer.toString(SearchAct.serialNos[Position]));
        I.putExtra("CalledFromSearch", "true");
        // The query is read from the search screen's own launch intent, so it is null if that
        // intent had no query extra.
        I.putExtra("search_query", this.activity.getIntent().getStringExtra("query"));

        MainActivity.context.startActivity(I);

    }
}
