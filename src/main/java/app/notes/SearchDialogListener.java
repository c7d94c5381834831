/*
 * Handles the search dialog's button. It highlights every match of the entered text in the
 * activity's web view and logs a Search_App analytics event that carries the query and the app
 * name.
 */
package app.notes;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import com.pririlin.CriminalLawAct1967.R;
import com.pririlin.CriminalLawAct1967.ShowCompaniesAct;

public final class SearchDialogListener implements DialogInterface.OnClickListener
{
    public final EditText editText;
    public final ShowCompaniesAct activity;

    @Override public final void onClick(DialogInterface arg0, int arg1) 
    {
        Bundle B = null;
        String Query = editText.getText().toString();
        
        if(Query != null)  
        {
            // The text from the field is passed on unchanged, including when it is empty.
            activity.webView.findAllAsync(Query);

            B = new Bundle();

            // The event bundle carries the raw query under Search and the app's name string under
            // AppName.
            B.putString("Search", Query);
            B.putString("AppName", activity.getString(R.string.app_name));

            activity.analytics.logEvent("Search_App", B);                                
        }
    }

    public SearchDialogListener(ShowCompaniesAct A, EditText ET)
    {
        super();

        this.activity = A;
        this.editText = ET;
    }

}
