// Stands in for material-dialogs' MaterialDialog (the served 0.9.x needs the pre-AndroidX support
// library): hands on to an AppCompat alert dialog showing the builder's custom view, with one
// positive button that calls its callback.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class MaterialDialog extends AlertDialog {
    /** the builder it was made from */
    public final Builder builder;

    public MaterialDialog(Builder builder) {
        // Light and dark themes only pick an AppCompat alert style, and the dialog shows just the
        // custom view and one positive button, whereas the library draws its own layout with a
        // title, content and other buttons.
        super(builder.context, builder.theme == Theme.DARK ? androidx.appcompat.R.style.Theme_AppCompat_Dialog_Alert
                : androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert);
        this.builder = builder;
        setView(builder.customView);
        setButton(BUTTON_POSITIVE, builder.positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (MaterialDialog.this.builder.onPositiveCallback != null) {
                    MaterialDialog.this.builder.onPositiveCallback.onClick(MaterialDialog.this);
                }
            }
        });
        setOnCancelListener(builder.cancelListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (builder.positiveColor != 0) {
            getButton(BUTTON_POSITIVE).setTextColor(builder.positiveColor);
        }
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog);
    }

    public static class Builder {
        public final Context context;
        public Theme theme = Theme.LIGHT;
        public CharSequence positiveText;
        public DialogInterface.OnCancelListener cancelListener;
        public SingleButtonCallback onPositiveCallback;
        public View customView;
        public int positiveColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder positiveColor(int color) {
            positiveColor = color;
            return this;
        }

        public Builder customView(View view) {
            customView = view;
            return this;
        }
    }
}
