/*
 * Colours tree rows by level. The constructor loads level rules from NotesDatabase once, and each
 * rule pairs a level number with a comma-separated list of row ids. getBackgroundDrawable paints a
 * row with the colour for that level in the currently selected app theme. Rows listed in no rule
 * get the theme's default single-node colour. Row layout and binding otherwise come from
 * CaseListAdapter.
 */
package app.notes;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.AppThemeMatcher;
import app.theme.ThemeColors;

import com.google.common.primitives.Ints;
import com.pririlin.CriminalLawAct1967.MainActivity;
import com.pririlin.CriminalLawAct1967.R;

import java.util.ArrayList;
import java.util.Set;

import com.pririlin.treeview.TreeNodeInfo;

public final class LevelColorListAdapter extends CaseListAdapter {

    /**
     * Rules are loaded once at construction; later database changes are not seen by this adapter
     * instance.
     */
    public final ArrayList<LevelItem> colorRules;

    /**
     * Application context, used for the database, theme lookups and colour resources.
     */
    public Context context2;

    public LevelColorListAdapter(MainActivity mainActivity, Set preSelectedIds, com.pririlin.treeview.TreeStateManager treeState) {
        super(mainActivity, preSelectedIds, treeState);
        context2 = mainActivity.getApplicationContext();
        ArrayList<LevelItem> colorRules = new ArrayList<>();
        // Any exception while opening the database or reading levels is dropped, leaving
        // colorRules empty so every row falls through to the default colour.
        try {NotesDatabase db = new NotesDatabase(context2);
            colorRules = db.getFancyAdapterLevels();
        } catch (Exception e) {
        } finally {
        }
        this.colorRules = colorRules;
    }

    // The first rule whose id list contains the item decides the colour by its level and the selected theme
    @Override
    public final Drawable getBackgroundDrawable(TreeNodeInfo<Long> item) {
        System.out.println("ID"+ item.id);
        for (LevelItem levelItem : colorRules) {
            // Strips spaces, other whitespace and line breaks before splitting, so a stored list
            // such as "3, 7,  12" with stray new lines becomes "3,7,12" and parses to 3, 7 and 12.
            String[] idStrings = levelItem.levelIds.replaceAll(" ", "").replaceAll("\\s+", "").replaceAll("\\r|\\n", "").split(",");
            int[] ids = new int[idStrings.length];
            for (int i = 0; i < idStrings.length; i++) {
                try {
                    // A token that is not a number leaves its slot at the array's default of 0.
                    ids[i] = Integer.parseInt(idStrings[i]);

                } catch (NumberFormatException nfe) {
                }
            }
            // Rules are checked in stored order, and the first one containing the row id returns,
            // so a row listed under two levels takes the earlier rule's colour; the Long id is
            // narrowed to int for the comparison.
            if (Ints.contains(ids, item.id.intValue())) {
                // The theme is looked up on every call rather than cached at construction.
                String theme = ThemeColors.getSelectedTheme(context2);
                int color;
                // Levels 0 to 3 each have their own colour per theme; the stored level is cast to
                // int first.
                switch ((int) levelItem.level) {
                    case 0:
                        // Each case tries the default, Black, Night Mode, Royal Blue, Lime and
                        // Teal themes in turn and falls back to the default theme's colour for
                        // that level when none matches; for example, a rule at level 2 under the
                        // Teal theme gives level2_single_node_teal.
                        if (AppThemeMatcher.matches(context2, R.string.AppThemeDefault, theme))
                            color = context2.getResources().getColor(R.color.primary_single_node);
                        else if (AppThemeMatcher.matches(context2, R.string.AppThemeBlack, theme))
                            color = context2.getResources().getColor(R.color.primary_single_node_Black);
                        else if (AppThemeMatcher.matches(context2, R.string.AppThemeNightMode, theme))
                            color = context2.getResources().getColor(R.color.primary_single_node_night_mode);
                        else if (AppThemeMatcher.matches(context2, R.string.AppThemeRoyalBlue, theme))
                            color = context2.getResources().getColor(R.color.primary_single_node_royal_blue);
                        else if (AppThemeMatcher.matches(context2, R.string.AppThemeLime, theme))
                            color = context2.getResources().getColor(R.color.primary_single_node_lime);
                        else if (AppThemeMatcher.matches(context2, R.string.AppThemeTeal, theme))
                            color = context2.getResources().getColor(R.color.primary_single_node_teal);
                        else
                            color = context2.getResources().getColor(R.color.primary_single_node);

                        break;
                    case 1:
                        // Same theme order as level 0, using the level1 colour set.
                        if (AppThemeMatcher.matches(context2, R.string.AppThemeDefault, theme))
                            color = context2.getResources().getColor(R.color.level1_single_node);
                        else if (AppThemeMatcher.matches(context2, R.string.AppThemeBlack, theme))
                            color = context2.getResources().getColor(R.color.level1_single_node_Black);
                        else if (AppThemeMatcher.matches(context2, R.string.AppThemeNightMode, theme))
                            color = context2.getResources().getColor(R.color.level1_single_node_night_mode);
                        else if (AppThemeMatcher.matches(context2, R.string.AppThemeRoyalBlue, theme))
                            color = context2.getResources().getColor(R.color.level1_single_node_royal_blue);
                        else if (AppThemeMatcher.matches(context2, R.string.AppThemeLime, theme))
                            color = context2.getResources().getColor(R.color.level1_single_node_lime);
                        else if (AppThemeMatcher.matches(context2, R.string.AppThemeTeal, theme))
                            color = context2.getResources().getColor(R.color.level1_single_node_teal);
                        else
                            color = context2.getResources().getColor(R.color.level1_single_node);

                        break;
                    case 2:
                        // Same theme order, using the level2 colour set.
                        if (AppThemeMatcher.matches(context2, R.string.AppThemeDefault, theme))
                            color = context2.getResources().getColor(R.color.level2_single_node);
                        else if (AppThemeMatcher.matches(context2, R.string.AppThemeBlack, theme))
                            color = context2.getResources().getColor(R.color.level2_single_node_Black);
                        else if (AppThemeMatcher.matches(context2, R.string.AppThemeNightMode, theme))
                            color = context2.getResources().getColor(R.color.level2_single_node_night_mode);
                        else if (AppThemeMatcher.matches(context2, R.string.AppThemeRoyalBlue, theme))
                            color = context2.getResources().getColor(R.color.level2_single_node_royal_blue);
                        else if (AppThemeMatcher.matches(context2, R.string.AppThemeLime, theme))
                            color = context2.getResources().getColor(R.color.level2_single_node_lime);
                        else if (AppThemeMatcher.matches(context2, R.string.AppThemeTeal, theme))
                            color = context2.getResources().getColor(R.color.level2_single_node_teal);
                        else
                            color = context2.getResources().getColor(R.color.level2_single_node);

                        break;
                    case 3:
                        // Same theme order, using the level3 colour set.
                        if (AppThemeMatcher.matches(context2, R.string.AppThemeDefault, theme))
                            color = context2.getResources().getColor(R.color.level3_single_node);
                        else if (AppThemeMatcher.matches(context2, R.string.AppThemeBlack, theme))
                            color = context2.getResources().getColor(R.color.level3_single_node_Black);
                        else if (AppThemeMatcher.matches(context2, R.string.AppThemeNightMode, theme))
                            color = context2.getResources().getColor(R.color.level3_single_node_night_mode);
                        else if (AppThemeMatcher.matches(context2, R.string.AppThemeRoyalBlue, theme))
                            color = context2.getResources().getColor(R.color.level3_single_node_royal_blue);
                        else if (AppThemeMatcher.matches(context2, R.string.AppThemeLime, theme))
                            color = context2.getResources().getColor(R.color.level3_single_node_lime);
                        else if (AppThemeMatcher.matches(context2, R.string.AppThemeTeal, theme))
                            color = context2.getResources().getColor(R.color.level3_single_node_teal);
                        else
                            color = context2.getResources().getColor(R.color.level3_single_node);

                        break;
                    default:
                        // A level outside 0 to 3, such as 4, uses the theme's default single-node
                        // colour, the same one an unlisted row gets.
                        color = ThemeColors.getDefaultSingleNodeColor(theme, context2);
                }
                // A new drawable is created on each call, so rows do not share drawable state.
                return new ColorDrawable(color);
            }
        }
        // Reached when no rule lists the row id, including when the rule list is empty.
        int color = ThemeColors.getDefaultSingleNodeColor(ThemeColors.getSelectedTheme(context2), context2);

        return new ColorDrawable(color);
    }
    @Override
    public final LinearLayout bindView(View convertView, TreeNodeInfo<Long> item) {
        // The row view is built by CaseListAdapter; this override returns it unchanged.
        LinearLayout row = super.bindView(convertView, item);
        TextView description = row.findViewById(R.id.demo_list_item_description);
        return row;
    }
}
