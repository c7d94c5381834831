/*
 * Tree-view adapter that shows case descriptions. The constructor loads every CaseItem from
 * NotesDatabase once, and bindView finds each node's description by matching its tree id to a
 * serial number. Taps on nodes whose state is flagged withChildren toggle their expansion; other
 * taps start ShowCompaniesAct with the view's tag as the CaseID extra. Node ids whose case is not
 * among the loaded cases show an empty label.
 */
package app.notes;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririlin.CriminalLawAct1967.MainActivity;
import com.pririlin.CriminalLawAct1967.R;
import com.pririlin.CriminalLawAct1967.ShowCompaniesAct;

import java.util.ArrayList;
import java.util.Set;

import com.pririlin.treeview.TreeViewAdapter;
import tree.NodeTree;
import com.pririlin.treeview.TreeNodeInfo;
import com.pririlin.treeview.TreeStateManager;

public class CaseListAdapter extends TreeViewAdapter<Long>
{
	public final ArrayList<CaseItem> cases;
    public Context context;

	public CaseListAdapter(MainActivity activity, 
                           Set<Long> selectedIds, TreeStateManager<Long> treeState)
	{
		super(activity, treeState);

        this.context = activity.getApplicationContext();
		
		ArrayList<CaseItem> Cases = new ArrayList<>();
		NotesDatabase Notes = null;
		
		// Any failure while opening or reading the database is swallowed, so every label binds as
		// empty instead of construction failing.
		try
		{
			Notes = new NotesDatabase(this.context);

            Cases = Notes.getCaseDescriptions();
		}
		catch(Exception E)
		{
			// keep the empty list when the database can't be read
		}
		
		this.cases = Cases;
	}

    @Override public final long getItemId(int pos)
    {
        return getTreeId(pos).longValue();
    }

	@Override public final View getNewChildView(TreeNodeInfo<Long> N)
	{
		LayoutInflater L = null;
		View V = null;
		
 		L = activity.getLayoutInflater();
		
		V = L.inflate(R.layout.demo_list_item, null);
		
		V = bindView(V, N);
		
		return V;
	}

    @Override public final void handleItemClick(View V, Object Item)
    {
        Intent I = null;
        Long Sr = (Long) Item;

        // When the key's state flag is set, the item goes to expandCollapse(); otherwise the tap opens the case
        // screen.
        if(treeState.getNodeInfo(Sr).withChildren)
        {
            expandCollapse(Item);
            Integer.parseInt(V.getTag().toString());
        }
        else
            {
            Integer.parseInt(V.getTag().toString());

            try
            {
                I = new Intent(MainActivity.context, ShowCompaniesAct.class);
                I.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The CaseID extra carries the view's tag as text; any exception while starting
                // the activity is printed and the tap otherwise does nothing.
                I.putExtra("CaseID", V.getTag().toString());

                MainActivity.context.startActivity(I);
            }
            catch(Exception E)
            {
                E.printStackTrace();
            }
        }
    }

    @Override public LinearLayout bindView(View V, TreeNodeInfo<Long> N)
    {
    	LinearLayout Res = null;
    	TextView Label = null;
        String Desc = "";
        // The id is narrowed to int and then widened back when compared with the long serialNo, so
        // ids within int range match exactly.
        int Sr = N.id.intValue();
    	
    	Res = (LinearLayout)V;
    	
    	Label = Res.findViewById(R.id.demo_list_item_description);
    	
  		((NodeTree) treeState).getChildren(N.id);

        // A linear scan takes the first case whose serial number matches; with no match Desc stays
        // empty and the label is cleared.
        for(CaseItem C : this.cases)
        {
            if(C.serialNo == Sr)
            {
                Desc = C.description;
                break;
            }
        }

  		Label.setText(Desc);
 
        return(Res);
    }
}
