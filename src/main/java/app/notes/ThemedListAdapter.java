/*
 * List adapter that shows each TextItem's text in one row, colouring the label to match the theme
 * selected in ThemeColors. Rows are reused through a holder: a new row is inflated and coloured
 * only when no recycled view is offered, and its holder is kept as the view's tag. The colour is
 * fixed when a row is first created, so after a theme change only newly inflated rows pick up the
 * new colour.
 */
package app.notes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import util.AppThemeMatcher;
import app.theme.ThemeColors;

import com.pririlin.CriminalLawAct1967.R;

import java.util.List;

public final class ThemedListAdapter extends BaseAdapter
{
    public Context context;
    public List<TextItem> items;

    public ThemedListAdapter(Context C, List<TextItem> Iresults)
    {
        super();

        this.context = C;
        this.items = Iresults;
    }

    @Override public final int getCount() 
    {
        return(items.size());
    }

    @Override public final Object getItem(int position) 
    {
        return(items.get(position));
    }

    @Override public final long getItemId(int position) 
    {
        // indexOf finds the first equal element, and TextItem keeps identity equality. The id is
        // therefore the position itself, unless the same object appears twice, in which case both
        // rows get the earlier index.
        return(items.indexOf(getItem(position)));       
    }

    @Override public final View getView(int position, View convertView, ViewGroup parent)
    {
         ViewHolder holder;

         if(convertView == null) 
         {             
             LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
             // The row is inflated with a null parent, so the layout's root layout parameters are
             // not resolved against the list.
             convertView = inflater.inflate(R.layout.remdyitem, null);

             holder = new ViewHolder();
             holder.label = convertView.findViewById(R.id.Axispath);

             String CurThemeName = ThemeColors.getSelectedTheme(this.context);

             // Themes are tested in a fixed order and the first match wins; an unrecognised theme
             // name falls back to the default colour, the same one the default theme uses.
             if(AppThemeMatcher.matches(this.context,R.string.AppThemeDefault,CurThemeName))
             {
                 holder.label.setTextColor(context.getResources().getColor(R.color.search_result_text_color_default));
             } 
             else if(AppThemeMatcher.matches(this.context,R.string.AppThemeBlack,CurThemeName))
             {
                 holder.label.setTextColor(
                         context.getResources().getColor(R.color.search_result_text_color_Black));
             }
             else if(AppThemeMatcher.matches(this.context,R.string.AppThemeNightMode,CurThemeName))
             {
                 holder.label.setTextColor(
                         context.getResources().getColor(R.color.search_result_text_color_night_mode));
             }
             else if(AppThemeMatcher.matches(this.context,R.string.AppThemeRoyalBlue,CurThemeName))
             {
                 holder.label.setTextColor(
                         context.getResources().getColor(R.color.search_result_text_color_royal_blue));
             }
             else if(AppThemeMatcher.matches(this.context,R.string.AppThemeLime,CurThemeName))
             {
                 holder.label.setTextColor(
                         context.getResources().getColor(R.color.search_result_text_color_lime));
             }
             else if(AppThemeMatcher.matches(this.context,R.string.AppThemeTeal,CurThemeName))
             {
                 holder.label.setTextColor(
                         context.getResources().getColor(R.color.search_result_text_color_teal));
             }
             else
             {
                 holder.label.setTextColor(
                         context.getResources().getColor(R.color.search_result_text_color_default));
             }

             // Storing the holder lets a recycled row skip both the view lookup and the theme
             // check.
             convertView.setTag(holder);             

         }
         else 
         {
            holder = (ViewHolder) convertView.getTag();
         }

         TextItem tt = (TextItem) getItem(position);
         holder.label.setText(tt.text);

         return(convertView);
     }

    /**
     * Caches the row's label, so its view lookup runs once per inflated row.
     */
    public final class ViewHolder 
    {
         public TextView label;            
    }
}
