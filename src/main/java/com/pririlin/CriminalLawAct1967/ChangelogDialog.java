/*
 * Builds an alert dialog from a fragment argument. newInstance stores the mode under "WhatsNew",
 * and onCreateDialog reads it back to choose between the feature list and the about text. Titles,
 * button labels and body are HTML, wrapped in font tags coloured from the current theme. Only the
 * about text has a second button, which opens the author page.
 */
package com.pririlin.CriminalLawAct1967;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;

import androidx.fragment.app.DialogFragment;

import app.theme.ThemeColors;

/**
 * What is new in this version (1) or About the app (0); About offers the author page.
 */
public class ChangelogDialog extends DialogFragment {

    /**
     * The mode is kept in the fragment's arguments, so the choice survives the fragment being
     * recreated.
     */
    public static ChangelogDialog newInstance(int whatsNew) {
        ChangelogDialog dialog = new ChangelogDialog();
        Bundle args = new Bundle();
        args.putInt("WhatsNew", whatsNew);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Opening font tags in the theme's colours; every string built from them closes with
        // </font>.
        String header = "<font color=\"" + ThemeColors.getPopupHeaderTextColor(getActivity()) + "\">";
        String content = "<font color=\"" + ThemeColors.getPopupContentTextColor(getActivity()) + "\">";
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A null listener means the button only dismisses the dialog.
        builder.setPositiveButton(Html.fromHtml(header + "OK</font>"), null);
        // Any value other than 1, such as 0, shows the about text.
        if (getArguments().getInt("WhatsNew") == 1) {
            builder.setTitle(Html.fromHtml(header + "What's new in " + getString(R.string.app_name) + " 2.15</font>"));
            builder.setMessage(Html.fromHtml(content + "&#8226; Listen to a section read aloud, in the voice of your choice<br>"
                    + "&#8226; Personal notes on any section: write, search and share them<br>"
                    + "&#8226; Favourites, font size and print<br>"
                    + "&#8226; Six colour themes</font>"));
        } else {
            builder.setTitle(Html.fromHtml(header + getString(R.string.app_name) + " 2.15</font>"));
            builder.setMessage(Html.fromHtml(content + "Browse and search the " + getString(R.string.app_name)
                    + " part by part, keep favourites and personal notes.</font>"));
            builder.setNeutralButton(Html.fromHtml(header + "About Us</font>"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Uses the fragment's own startActivity and getActivity, so the fragment must
                    // still be attached when the button is tapped.
                    startActivity(new Intent(getActivity(), ShowAuthorDetails.class));
                }
            });
        }
        return builder.create();
    }
}
