/*
 * Maps the user's saved theme choice to colors, drawables and a style id, and adds a few general
 * color helpers. Most getters first call getSelectedTheme, which reads the ThemeSelected
 * preference and substitutes the default theme name when the value is empty. They then test that
 * name against six theme string resources in a fixed order (Default, Black, NightMode, RoyalBlue,
 * Lime, Teal) and load the resource belonging to the first match, or the default-theme resource
 * when none matches. Some getters return packed ARGB ints or drawables; others return the color as
 * "#RRGGBB" text with the alpha dropped. The helpers composite colors, judge lightness through an
 * sRGB to XYZ conversion kept in a per-thread buffer, and resolve theme attributes to color ints.
 */
package app.theme;

import util.AppThemeMatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;
import com.pririlin.CriminalLawAct1967.R;

import f4.ma;

import k4.b2_2;
import k4.d2_2;
import k4.e2_2;

import app.notes.PrefsHelper;

/**
 * Holds no cached theme state: every getter is static and reads the preference again on each call.
 * A theme change therefore shows up on the next call with nothing to invalidate, but each call
 * pays for a preference read plus up to six matcher checks.
 */
public final class ThemeColors implements b2_2 {

    /**
     * Per-thread three-slot buffer that isLightColor fills with X, Y and Z. Each thread gets its
     * own array on first use, so concurrent calls on different threads never write into the same
     * array, and repeat calls on one thread allocate nothing.
     */
    private static final ThreadLocal<double[]> XYZ_SCRATCH = new ThreadLocal<>();

    /**
     * Shared instance through which callers reach the b2_2 method zza_3; the static helpers in
     * this class do not need it.
     */
    public static final ThemeColors INSTANCE = new ThemeColors();

    /**
     * Fades the foreground by ratio, then lays it over the background. The foreground's own alpha
     * is scaled and rounded: alpha 255 with ratio 0.5 gives round(127.5) = 128, so about half of
     * it shows. Ratio 0 leaves a fully transparent foreground and returns the background, and
     * ratio 1 keeps the original alpha. Ratio is expected within 0 to 1, because
     * ColorUtils.setAlphaComponent rejects an alpha outside 0 to 255, such as 383 from ratio 1.5
     * on an opaque color.
     */
    public static int compositeColors(int background, int foreground, float ratio) {
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(foreground, Math.round(Color.alpha(foreground) * ratio)), background);
    }

    /**
     * Returns the about-screen background as "#RRGGBB" text. The color is preloaded with the
     * default resource so that a theme name matching none of the six branches still yields a
     * value. The chain then overwrites it with the resource of the first theme that
     * AppThemeMatcher accepts.
     */
    public static String getAboutBackgroundColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int color = context.getResources().getColor(R.color.about_background_color_default);
        if (AppThemeMatcher.matches(context, R.string.AppThemeDefault, selectedTheme)) {
            color = context.getResources().getColor(R.color.about_background_color_default);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeBlack, selectedTheme)) {
            color = context.getResources().getColor(R.color.about_background_color_Black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeNightMode, selectedTheme)) {
            color = context.getResources().getColor(R.color.about_background_color_night_mode);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            color = context.getResources().getColor(R.color.about_background_color_royal_blue);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeLime, selectedTheme)) {
            color = context.getResources().getColor(R.color.about_background_color_lime);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeTeal, selectedTheme)) {
            color = context.getResources().getColor(R.color.about_background_color_teal);
        }
        // Masking with 0xffffff drops the alpha byte so the text always has exactly six hex
        // digits, because %06X pads with zeros. For example, 0xFF336699 becomes "#336699" and
        // 0xFF000012 becomes "#000012"; a translucent color loses its transparency at this step.
        return String.format("#%06X", Integer.valueOf(color & 0xffffff));
    }

    /**
     * Same preload, branch order and "#RRGGBB" formatting as the about background, but for the
     * about-screen text color.
     */
    public static String getAboutTextColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int color = context.getResources().getColor(R.color.about_text_color_default);
        if (AppThemeMatcher.matches(context, R.string.AppThemeDefault, selectedTheme)) {
            color = context.getResources().getColor(R.color.about_text_color_default);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeBlack, selectedTheme)) {
            color = context.getResources().getColor(R.color.about_text_color_Black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeNightMode, selectedTheme)) {
            color = context.getResources().getColor(R.color.about_text_color_night_mode);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            color = context.getResources().getColor(R.color.about_text_color_royal_blue);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeLime, selectedTheme)) {
            color = context.getResources().getColor(R.color.about_text_color_lime);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeTeal, selectedTheme)) {
            color = context.getResources().getColor(R.color.about_text_color_teal);
        }
        return String.format("#%06X", Integer.valueOf(color & 0xffffff));
    }

    /**
     * Returns the primary color as a packed ARGB int with alpha kept. Here the local starts
     * unassigned and the final else covers an unmatched theme, so the compiler's
     * definite-assignment check guarantees every path sets a value.
     */
    public static int getColorPrimary(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int color;
        if (AppThemeMatcher.matches(context, R.string.AppThemeDefault, selectedTheme)) {
            color = context.getResources().getColor(R.color.colorPrimaryDefault);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeBlack, selectedTheme)) {
            color = context.getResources().getColor(R.color.colorPrimaryBlack);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeNightMode, selectedTheme)) {
            color = context.getResources().getColor(R.color.colorPrimaryNightMode);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            color = context.getResources().getColor(R.color.colorPrimaryRoyalBlue);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeLime, selectedTheme)) {
            color = context.getResources().getColor(R.color.colorPrimaryLime);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeTeal, selectedTheme)) {
            color = context.getResources().getColor(R.color.colorPrimaryteal);
        } else {
            color = context.getResources().getColor(R.color.colorPrimaryDefault);
        }
        return color;
    }

    /**
     * Unlike the other getters, this one takes the theme name from the caller instead of reading
     * the preference. A caller can therefore ask for another theme's node color, or reuse one
     * getSelectedTheme result across many lookups. A name that no branch accepts gets
     * default_single_node.
     */
    public static int getDefaultSingleNodeColor(String selectedTheme, Context context) {
        int color;
        if (AppThemeMatcher.matches(context, R.string.AppThemeDefault, selectedTheme)) {
            color = context.getResources().getColor(R.color.default_single_node);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeBlack, selectedTheme)) {
            color = context.getResources().getColor(R.color.default_single_node_Black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeNightMode, selectedTheme)) {
            color = context.getResources().getColor(R.color.default_single_node_night_mode);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            color = context.getResources().getColor(R.color.default_single_node_royal_blue);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeLime, selectedTheme)) {
            color = context.getResources().getColor(R.color.default_single_node_lime);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeTeal, selectedTheme)) {
            color = context.getResources().getColor(R.color.default_single_node_teal);
        } else {
            color = context.getResources().getColor(R.color.default_single_node);
        }
        return color;
    }

    /**
     * Returns the main gradient drawable for the theme, or the default gradient when nothing
     * matches. Resources.getDrawable(int) loads with no theme, so attribute references inside the
     * drawable are not resolved against this context's theme.
     */
    public static Drawable getMainGradientBackground(Context context) {
        String selectedTheme = getSelectedTheme(context);
        Drawable drawable;
        if (AppThemeMatcher.matches(context, R.string.AppThemeDefault, selectedTheme)) {
            drawable = context.getResources().getDrawable(R.drawable.background_main_gradient);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeBlack, selectedTheme)) {
            drawable = context.getResources().getDrawable(R.drawable.background_main_gradient_black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeNightMode, selectedTheme)) {
            drawable = context.getResources().getDrawable(R.drawable.background_main_gradient_night_mode);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            drawable = context.getResources().getDrawable(R.drawable.background_main_gradient_royal_blue);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeLime, selectedTheme)) {
            drawable = context.getResources().getDrawable(R.drawable.background_main_gradient_lime);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeTeal, selectedTheme)) {
            drawable = context.getResources().getDrawable(R.drawable.background_main_gradient_teal);
        } else {
            drawable = context.getResources().getDrawable(R.drawable.background_main_gradient);
        }
        return drawable;
    }

    /**
     * Color for the sub text under note headings. It uses the same six-way choice, with the
     * default resource for unmatched themes.
     */
    public static int getNotesHeadingSubTextColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int color;
        if (AppThemeMatcher.matches(context, R.string.AppThemeDefault, selectedTheme)) {
            color = context.getResources().getColor(R.color.notes_heading_sub_text_color_default);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeBlack, selectedTheme)) {
            color = context.getResources().getColor(R.color.notes_heading_sub_text_color_Black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeNightMode, selectedTheme)) {
            color = context.getResources().getColor(R.color.notes_heading_sub_text_color_night_mode);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            color = context.getResources().getColor(R.color.notes_heading_sub_text_color_royal_blue);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeLime, selectedTheme)) {
            color = context.getResources().getColor(R.color.notes_heading_sub_text_color_lime);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeTeal, selectedTheme)) {
            color = context.getResources().getColor(R.color.notes_heading_sub_text_color_teal);
        } else {
            color = context.getResources().getColor(R.color.notes_heading_sub_text_color_default);
        }
        return color;
    }

    /**
     * Heading text color for notes, chosen like the sub text color above. Each getter reads the
     * preference separately, so a caller that uses both runs two preference reads and two match
     * chains.
     */
    public static int getNotesHeadingTextColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int color;
        if (AppThemeMatcher.matches(context, R.string.AppThemeDefault, selectedTheme)) {
            color = context.getResources().getColor(R.color.notes_heading_text_color_default);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeBlack, selectedTheme)) {
            color = context.getResources().getColor(R.color.notes_heading_text_color_Black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeNightMode, selectedTheme)) {
            color = context.getResources().getColor(R.color.notes_heading_text_color_night_mode);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            color = context.getResources().getColor(R.color.notes_heading_text_color_royal_blue);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeLime, selectedTheme)) {
            color = context.getResources().getColor(R.color.notes_heading_text_color_lime);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeTeal, selectedTheme)) {
            color = context.getResources().getColor(R.color.notes_heading_text_color_teal);
        } else {
            color = context.getResources().getColor(R.color.notes_heading_text_color_default);
        }
        return color;
    }

    /**
     * Background drawable for personal notes, picked by the same chain, with plain
     * background_personal_note as the fallback. Each call asks Resources for the drawable again,
     * so nothing is cached here.
     */
    public static Drawable getPersonalNoteBackground(Context context) {
        String selectedTheme = getSelectedTheme(context);
        Drawable drawable;
        if (AppThemeMatcher.matches(context, R.string.AppThemeDefault, selectedTheme)) {
            drawable = context.getResources().getDrawable(R.drawable.background_personal_note);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeBlack, selectedTheme)) {
            drawable = context.getResources().getDrawable(R.drawable.background_personal_note_black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeNightMode, selectedTheme)) {
            drawable = context.getResources().getDrawable(R.drawable.background_personal_note_night_mode);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            drawable = context.getResources().getDrawable(R.drawable.background_personal_note_royal_blue);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeLime, selectedTheme)) {
            drawable = context.getResources().getDrawable(R.drawable.background_personal_note_lime);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeTeal, selectedTheme)) {
            drawable = context.getResources().getDrawable(R.drawable.background_personal_note_teal);
        } else {
            drawable = context.getResources().getDrawable(R.drawable.background_personal_note);
        }
        return drawable;
    }

    /**
     * Popup body text color. The NightMode, RoyalBlue and Lime branches all load the Black
     * resource, so only Default, Black and Teal read resources of their own here. Giving one of
     * those three themes a separate color needs a change to its branch as well as a new resource.
     */
    public static int getPopupContentTextColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int color;
        if (AppThemeMatcher.matches(context, R.string.AppThemeDefault, selectedTheme)) {
            color = context.getResources().getColor(R.color.popup_content_text_color_default);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeBlack, selectedTheme)) {
            color = context.getResources().getColor(R.color.popup_content_text_color_Black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeNightMode, selectedTheme)) {
            color = context.getResources().getColor(R.color.popup_content_text_color_Black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            color = context.getResources().getColor(R.color.popup_content_text_color_Black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeLime, selectedTheme)) {
            color = context.getResources().getColor(R.color.popup_content_text_color_Black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeTeal, selectedTheme)) {
            color = context.getResources().getColor(R.color.popup_content_text_color_teal);
        } else {
            color = context.getResources().getColor(R.color.popup_content_text_color_default);
        }
        return color;
    }

    /**
     * Popup header text color. Here each of the six themes has its own resource, unlike the body
     * text color above.
     */
    public static int getPopupHeaderTextColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int color;
        if (AppThemeMatcher.matches(context, R.string.AppThemeDefault, selectedTheme)) {
            color = context.getResources().getColor(R.color.popup_header_text_color_default);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeBlack, selectedTheme)) {
            color = context.getResources().getColor(R.color.popup_header_text_color_Black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeNightMode, selectedTheme)) {
            color = context.getResources().getColor(R.color.popup_header_text_color_night_mode);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            color = context.getResources().getColor(R.color.popup_header_text_color_royal_blue);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeLime, selectedTheme)) {
            color = context.getResources().getColor(R.color.popup_header_text_color_lime);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeTeal, selectedTheme)) {
            color = context.getResources().getColor(R.color.popup_header_text_color_teal);
        } else {
            color = context.getResources().getColor(R.color.popup_header_text_color_default);
        }
        return color;
    }

    /**
     * Color for the powered-by text, falling back to the default resource when the theme matches
     * nothing.
     */
    public static int getPoweredByColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int color;
        if (AppThemeMatcher.matches(context, R.string.AppThemeDefault, selectedTheme)) {
            color = context.getResources().getColor(R.color.powered_by_color_default);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeBlack, selectedTheme)) {
            color = context.getResources().getColor(R.color.powered_by_color_Black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeNightMode, selectedTheme)) {
            color = context.getResources().getColor(R.color.powered_by_color_night_mode);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            color = context.getResources().getColor(R.color.powered_by_color_royal_blue);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeLime, selectedTheme)) {
            color = context.getResources().getColor(R.color.powered_by_color_lime);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeTeal, selectedTheme)) {
            color = context.getResources().getColor(R.color.powered_by_color_teal);
        } else {
            color = context.getResources().getColor(R.color.powered_by_color_default);
        }
        return color;
    }

    /**
     * Drawable for the show-author button. It follows the same theme order as
     * getShowAuthorButtonTextColor below, so both stay consistent when read together, unless the
     * preference changes between the two calls.
     */
    public static Drawable getShowAuthorButtonDrawable(Context context) {
        String selectedTheme = getSelectedTheme(context);
        Drawable drawable;
        if (AppThemeMatcher.matches(context, R.string.AppThemeDefault, selectedTheme)) {
            drawable = context.getResources().getDrawable(R.drawable.button_show_author);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeBlack, selectedTheme)) {
            drawable = context.getResources().getDrawable(R.drawable.button_show_author_black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeNightMode, selectedTheme)) {
            drawable = context.getResources().getDrawable(R.drawable.button_show_author_night_mode);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            drawable = context.getResources().getDrawable(R.drawable.button_show_author_royal_blue);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeLime, selectedTheme)) {
            drawable = context.getResources().getDrawable(R.drawable.button_show_author_lime);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeTeal, selectedTheme)) {
            drawable = context.getResources().getDrawable(R.drawable.button_show_author_teal);
        } else {
            drawable = context.getResources().getDrawable(R.drawable.button_show_author);
        }
        return drawable;
    }

    /**
     * Text color for the show-author button, returned as an int with alpha so it can be applied
     * directly to a view.
     */
    public static int getShowAuthorButtonTextColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int color;
        if (AppThemeMatcher.matches(context, R.string.AppThemeDefault, selectedTheme)) {
            color = context.getResources().getColor(R.color.show_author_button_text_color_default);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeBlack, selectedTheme)) {
            color = context.getResources().getColor(R.color.show_author_button_text_color_Black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeNightMode, selectedTheme)) {
            color = context.getResources().getColor(R.color.show_author_button_text_color_night_mode);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            color = context.getResources().getColor(R.color.show_author_button_text_color_royal_blue);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeLime, selectedTheme)) {
            color = context.getResources().getColor(R.color.show_author_button_text_color_lime);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeTeal, selectedTheme)) {
            color = context.getResources().getColor(R.color.show_author_button_text_color_teal);
        } else {
            color = context.getResources().getColor(R.color.show_author_button_text_color_default);
        }
        return color;
    }

    /**
     * Show-author page background as "#RRGGBB" text. Like the other string getters, it starts from
     * the default color so that an unmatched theme still formats a value.
     */
    public static String getShowAuthorWebpageBackgroundColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int color = context.getResources().getColor(R.color.show_author_webpage_background_color_default);
        if (AppThemeMatcher.matches(context, R.string.AppThemeDefault, selectedTheme)) {
            color = context.getResources().getColor(R.color.show_author_webpage_background_color_default);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeBlack, selectedTheme)) {
            color = context.getResources().getColor(R.color.show_author_webpage_background_color_Black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeNightMode, selectedTheme)) {
            color = context.getResources().getColor(R.color.show_author_webpage_background_color_night_mode);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            color = context.getResources().getColor(R.color.show_author_webpage_background_color_royal_blue);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeLime, selectedTheme)) {
            color = context.getResources().getColor(R.color.show_author_webpage_background_color_lime);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeTeal, selectedTheme)) {
            color = context.getResources().getColor(R.color.show_author_webpage_background_color_teal);
        }
        return String.format("#%06X", Integer.valueOf(color & 0xffffff));
    }

    /**
     * Header text color for the show-author page, in the same string form and with the same
     * default preload.
     */
    public static String getShowAuthorWebpageHeaderTextColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int color = context.getResources().getColor(R.color.show_author_webpage_header_text_color_default);
        if (AppThemeMatcher.matches(context, R.string.AppThemeDefault, selectedTheme)) {
            color = context.getResources().getColor(R.color.show_author_webpage_header_text_color_default);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeBlack, selectedTheme)) {
            color = context.getResources().getColor(R.color.show_author_webpage_header_text_color_Black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeNightMode, selectedTheme)) {
            color = context.getResources().getColor(R.color.show_author_webpage_header_text_color_night_mode);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            color = context.getResources().getColor(R.color.show_author_webpage_header_text_color_royal_blue);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeLime, selectedTheme)) {
            color = context.getResources().getColor(R.color.show_author_webpage_header_text_color_lime);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeTeal, selectedTheme)) {
            color = context.getResources().getColor(R.color.show_author_webpage_header_text_color_teal);
        }
        return String.format("#%06X", Integer.valueOf(color & 0xffffff));
    }

    /**
     * Body text color for the show-author page. It follows the same pattern as the two page
     * getters above, and the three are chosen independently from one theme name each.
     */
    public static String getShowAuthorWebpageTextColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int color = context.getResources().getColor(R.color.show_author_webpage_text_color_default);
        if (AppThemeMatcher.matches(context, R.string.AppThemeDefault, selectedTheme)) {
            color = context.getResources().getColor(R.color.show_author_webpage_text_color_default);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeBlack, selectedTheme)) {
            color = context.getResources().getColor(R.color.show_author_webpage_text_color_Black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeNightMode, selectedTheme)) {
            color = context.getResources().getColor(R.color.show_author_webpage_text_color_night_mode);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            color = context.getResources().getColor(R.color.show_author_webpage_text_color_royal_blue);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeLime, selectedTheme)) {
            color = context.getResources().getColor(R.color.show_author_webpage_text_color_lime);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeTeal, selectedTheme)) {
            color = context.getResources().getColor(R.color.show_author_webpage_text_color_teal);
        }
        return String.format("#%06X", Integer.valueOf(color & 0xffffff));
    }

    /**
     * Result header background as "#RRGGBB" text. These resource names use capitalised words
     * (Show_Result_Header_...), so a search for the lowercase pattern used by the other resources
     * will not find them.
     */
    public static String getShowResultHeaderBackgroundColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int color = context.getResources().getColor(R.color.Show_Result_Header_Background_Color_Default);
        if (AppThemeMatcher.matches(context, R.string.AppThemeDefault, selectedTheme)) {
            color = context.getResources().getColor(R.color.Show_Result_Header_Background_Color_Default);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeBlack, selectedTheme)) {
            color = context.getResources().getColor(R.color.Show_Result_Header_Background_Color_Black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeNightMode, selectedTheme)) {
            color = context.getResources().getColor(R.color.Show_Result_Header_Background_Color_night_mode);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            color = context.getResources().getColor(R.color.Show_Result_Header_Background_Color_royal_blue);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeLime, selectedTheme)) {
            color = context.getResources().getColor(R.color.Show_Result_Header_Background_Color_lime);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeTeal, selectedTheme)) {
            color = context.getResources().getColor(R.color.Show_Result_Header_Background_Color_teal);
        }
        return String.format("#%06X", Integer.valueOf(color & 0xffffff));
    }

    /**
     * Result header text color as "#RRGGBB" text, paired with the background above.
     */
    public static String getShowResultHeaderTextColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int color = context.getResources().getColor(R.color.Show_Result_Header_Text_Color_Default);
        if (AppThemeMatcher.matches(context, R.string.AppThemeDefault, selectedTheme)) {
            color = context.getResources().getColor(R.color.Show_Result_Header_Text_Color_Default);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeBlack, selectedTheme)) {
            color = context.getResources().getColor(R.color.Show_Result_Header_Text_Color_Black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeNightMode, selectedTheme)) {
            color = context.getResources().getColor(R.color.Show_Result_Header_Text_Color_night_mode);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            color = context.getResources().getColor(R.color.Show_Result_Header_Text_Color_royal_blue);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeLime, selectedTheme)) {
            color = context.getResources().getColor(R.color.Show_Result_Header_Text_Color_lime);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeTeal, selectedTheme)) {
            color = context.getResources().getColor(R.color.Show_Result_Header_Text_Color_teal);
        }
        return String.format("#%06X", Integer.valueOf(color & 0xffffff));
    }

    /**
     * Title text color as "#RRGGBB" text, with the default title color when no theme matches.
     */
    public static String getTitleTextColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int color = context.getResources().getColor(R.color.title_text_color_default);
        if (AppThemeMatcher.matches(context, R.string.AppThemeDefault, selectedTheme)) {
            color = context.getResources().getColor(R.color.title_text_color_default);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeBlack, selectedTheme)) {
            color = context.getResources().getColor(R.color.title_text_color_Black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeNightMode, selectedTheme)) {
            color = context.getResources().getColor(R.color.title_text_color_night_mode);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            color = context.getResources().getColor(R.color.title_text_color_royal_blue);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeLime, selectedTheme)) {
            color = context.getResources().getColor(R.color.title_text_color_lime);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeTeal, selectedTheme)) {
            color = context.getResources().getColor(R.color.title_text_color_teal);
        }
        return String.format("#%06X", Integer.valueOf(color & 0xffffff));
    }

    /**
     * Maps the theme to a style resource id found by name at run time; an unmatched theme gets the
     * style named AppTheme. Resources.getIdentifier returns 0 when no style with that name exists
     * in this package, so renaming or removing one of these styles makes the result 0 rather than
     * a compile error. The names are plain strings, not R.style constants.
     */
    public static int getThemeStyle(Context context) {
        String selectedTheme = getSelectedTheme(context);
        if (AppThemeMatcher.matches(context, R.string.AppThemeDefault, selectedTheme)) {
            return context.getResources().getIdentifier("AppTheme", "style", context.getPackageName());
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeBlack, selectedTheme)) {
            return context.getResources().getIdentifier("AppThemeBlack", "style", context.getPackageName());
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeNightMode, selectedTheme)) {
            return context.getResources().getIdentifier("AppThemeNightMode", "style", context.getPackageName());
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            return context.getResources().getIdentifier("AppThemeRoyalBlue", "style", context.getPackageName());
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeLime, selectedTheme)) {
            return context.getResources().getIdentifier("AppThemeLime", "style", context.getPackageName());
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeTeal, selectedTheme)) {
            return context.getResources().getIdentifier("AppThemeTeal", "style", context.getPackageName());
        } else {
            return context.getResources().getIdentifier("AppTheme", "style", context.getPackageName());
        }
    }

    /**
     * WebView background as "#RRGGBB" text; getWebviewBackgroundColorInt below makes the same
     * choice but returns the int.
     */
    public static String getWebviewBackgroundColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int color = context.getResources().getColor(R.color.webview_background_color_default);
        if (AppThemeMatcher.matches(context, R.string.AppThemeDefault, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_background_color_default);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeBlack, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_background_color_Black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeNightMode, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_background_color_night_mode);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_background_color_royal_blue);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeLime, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_background_color_lime);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeTeal, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_background_color_teal);
        }
        return String.format("#%06X", Integer.valueOf(color & 0xffffff));
    }

    /**
     * Same choice as getWebviewBackgroundColor but returns the int with alpha intact. Each method
     * has its own copy of the chain, so adding a theme means editing both to keep them in step.
     */
    public static int getWebviewBackgroundColorInt(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int color = context.getResources().getColor(R.color.webview_background_color_default);
        if (AppThemeMatcher.matches(context, R.string.AppThemeDefault, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_background_color_default);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeBlack, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_background_color_Black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeNightMode, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_background_color_night_mode);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_background_color_royal_blue);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeLime, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_background_color_lime);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeTeal, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_background_color_teal);
        }
        return color;
    }

    /**
     * Sub-header text color as "#RRGGBB" text. It falls back to the default sub-header color,
     * which the initial assignment provides.
     */
    public static String getWebviewSubHeaderTextColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int color = context.getResources().getColor(R.color.webview_sub_header_text_color_default);
        if (AppThemeMatcher.matches(context, R.string.AppThemeDefault, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_sub_header_text_color_default);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeBlack, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_sub_header_text_color_Black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeNightMode, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_sub_header_text_color_night_mode);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_sub_header_text_color_royal_blue);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeLime, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_sub_header_text_color_lime);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeTeal, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_sub_header_text_color_teal);
        }
        return String.format("#%06X", Integer.valueOf(color & 0xffffff));
    }

    /**
     * WebView text color as "#RRGGBB" text; getWebviewTextColorInt below is its int counterpart
     * with alpha kept.
     */
    public static String getWebviewTextColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int color = context.getResources().getColor(R.color.webview_text_color_default);
        if (AppThemeMatcher.matches(context, R.string.AppThemeDefault, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_text_color_default);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeBlack, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_text_color_Black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeNightMode, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_text_color_night_mode);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_text_color_royal_blue);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeLime, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_text_color_lime);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeTeal, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_text_color_teal);
        }
        return String.format("#%06X", Integer.valueOf(color & 0xffffff));
    }

    /**
     * Int form of the WebView text color, keeping alpha, with a separate copy of the same six-way
     * chain as getWebviewTextColor.
     */
    public static int getWebviewTextColorInt(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int color = context.getResources().getColor(R.color.webview_text_color_default);
        if (AppThemeMatcher.matches(context, R.string.AppThemeDefault, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_text_color_default);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeBlack, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_text_color_Black);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeNightMode, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_text_color_night_mode);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_text_color_royal_blue);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeLime, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_text_color_lime);
        } else if (AppThemeMatcher.matches(context, R.string.AppThemeTeal, selectedTheme)) {
            color = context.getResources().getColor(R.color.webview_text_color_teal);
        }
        return color;
    }

    // Converts the sRGB color to XYZ and treats it as light when its luminance (Y) is above one half.
    public static boolean isLightColor(int color) {
        // Color 0 (fully transparent black) returns false at once without touching the buffer.
        // Every other value, including opaque black 0xFF000000, goes through the full computation,
        // which also ends false for black because Y is 0.
        if (color != 0) {
            // The buffer is created lazily on the first call from each thread and then reused by
            // that thread for every later call.
            ThreadLocal threadLocal = XYZ_SCRATCH;
            double[] xyz = (double[]) threadLocal.get();
            if (xyz == null) {
                xyz = new double[3];
                threadLocal.set(xyz);
            }
            // Alpha is ignored and only the red, green and blue bytes count, so a nearly
            // transparent white is still judged light.
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            if (xyz.length == 3) {
                // Each channel is scaled to 0..1 and linearised with the sRGB transfer curve.
                // Values below 0.04045 use the straight segment divided by 12.92, and the rest use
                // the power curve. For 128: 128/255 = 0.502, then (0.502 + 0.055) / 1.055 = 0.528,
                // which raised to 2.4 gives about 0.216.
                double redNorm = red / 255.0d;
                double redLinear;
                if (redNorm < 0.04045d) {
                    redLinear = redNorm / 12.92;
                } else {
                    redLinear = Math.pow((redNorm + 0.055d) / 1.055d, 2.4d);
                }
                // Green goes through the same two-part curve as red, so a channel value of 255
                // becomes exactly 1.0 and 0 stays 0.
                double greenNorm = green / 255.0d;
                double greenLinear;
                if (greenNorm < 0.04045d) {
                    greenLinear = greenNorm / 12.92;
                } else {
                    greenLinear = Math.pow((greenNorm + 0.055d) / 1.055d, 2.4d);
                }
                // Blue uses the same curve; after this step all three channels are linear light in
                // the range 0..1.
                double blueNorm = blue / 255.0d;
                double blueLinear;
                if (blueNorm < 0.04045d) {
                    blueLinear = blueNorm / 12.92;
                } else {
                    blueLinear = Math.pow((blueNorm + 0.055d) / 1.055d, 2.4d);
                }
                // Rows of the linear sRGB to XYZ matrix for the D65 white point, multiplied by 100
                // so each component lies roughly in 0..100.
                xyz[0] = (0.1805d * blueLinear + (0.3576d * greenLinear + 0.4124d * redLinear)) * 100.0d;
                // Y is relative luminance. Its weights sum to 1, so white gives (0.0722 + 0.7152 +
                // 0.2126) * 100 = 100, while pure blue gives only 7.22 despite a full channel.
                xyz[1] = (0.0722d * blueLinear + (0.7152d * greenLinear + 0.2126d * redLinear)) * 100.0d;
                xyz[2] = (blueLinear * 0.9505d + (greenLinear * 0.1192d + redLinear * 0.0193d)) * 100.0d;
                // Y is scaled back to 0..1 and must be strictly above 0.5. White gives 1.0, so it
                // is light; grey 0xFF808080 gives about 0.216, so it is dark. Pure green gives
                // about 0.715 (light), while pure red at 0.213 and pure blue at 0.072 are both
                // dark. Because the test uses linear luminance, greys switch at the channel value
                // 188: 187 gives about 0.497 and 188 about 0.503.
                if (xyz[1] / 100.0d > 0.5d) {
                    return true;
                }
                return false;
            }
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        return false;
    }

    /**
     * Turns a resolved theme attribute into a color int. A non-zero resourceId means the attribute
     * pointed at a color resource, which ContextCompat.getColor loads, giving the default color
     * for a color state list. Otherwise data is returned as is, which is a color only when the
     * attribute held an inline color literal.
     */
    public static int resolveColor(Context context, TypedValue typedValue) {
        int resourceId = typedValue.resourceId;
        if (resourceId != 0) {
            return ContextCompat.getColor(context, resourceId);
        }
        return typedValue.data;
    }

    /**
     * Looks up attr in the context's theme. MaterialAttributes.resolve gives null when the theme
     * does not define the attribute, and then defaultValue is returned unchanged, so callers
     * always get some color.
     */
    public static int resolveColorAttr(Context context, int attr, int defaultValue) {
        TypedValue resolveThemeAttr = MaterialAttributes.resolve(context, attr);
        if (resolveThemeAttr != null) {
            return resolveColor(context, resolveThemeAttr);
        }
        return defaultValue;
    }

    /**
     * Passes the view's context, attr and the view's canonical class name to i5.b_2.d, then
     * converts the returned TypedValue through resolveColor. Unlike resolveColorAttr, it takes no
     * default value. getCanonicalName returns null for anonymous or local view classes.
     */
    public static int resolveViewColorAttr(View view, int attr) {
        return resolveColor(view.getContext(), i5.b_2.d(view.getContext(), attr, view.getClass().getCanonicalName()));
    }

    /**
     * Reads the ThemeSelected preference that every theme getter except getDefaultSingleNodeColor
     * depends on. Only an exactly empty string is replaced by the AppThemeDefault name, since
     * equalsIgnoreCase against "" matches nothing else. A value of spaces or an unknown name is
     * passed through, and each getter then takes its own fallback.
     */
    public static String getSelectedTheme(Context context) {
        String pref = PrefsHelper.getPref("ThemeSelected", context);
        if (pref.equalsIgnoreCase("")) {
            pref = context.getResources().getString(R.string.AppThemeDefault);
        }
        return pref;
    }

    /**
     * Implements the b2_2 method by returning the result of ma.t.zza().x() once the field read
     * below has run.
     */
    @Override
    public Object zza_3() {
        // Reading the field makes sure its class is initialized first.
        d2_2 holder = e2_2.b;
        return ma.t.zza().x();
    }
}
