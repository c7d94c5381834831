// Stands in for material-dialogs' MaterialDialog (shrunken a2.g_2): hands on to an AppCompat alert
// dialog showing the builder's custom view, with one positive button that calls its callback.
package a2;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class g_2 extends AlertDialog {
    /** the builder it was made from */
    public final b_2 u;

    public g_2(b_2 builder) {
        super(builder.context, builder.z == j_2.DARK ? androidx.appcompat.R.style.Theme_AppCompat_Dialog_Alert
                : androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert);
        u = builder;
        setView(builder.p);
        setButton(BUTTON_POSITIVE, builder.m, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (u.v != null) {
                    u.v.a(g_2.this);
                }
            }
        });
        setOnCancelListener(builder.K);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (u.positiveColor != 0) {
            getButton(BUTTON_POSITIVE).setTextColor(u.positiveColor);
        }
    }

    /** The button callback (SingleButtonCallback). */
    public interface f_2 {
        void a(g_2 dialog);
    }

    /** The builder. */
    public static class b_2 {
        public final Context context;
        /** theme */
        public j_2 z = j_2.LIGHT;
        /** positive button text */
        public CharSequence m;
        /** cancel listener */
        public DialogInterface.OnCancelListener K;
        /** positive button callback */
        public f_2 v;
        /** custom view */
        public View p;
        public int positiveColor;

        public b_2(Context context) {
            this.context = context;
        }

        /** positive button colour */
        public b_2 d(int color) {
            positiveColor = color;
            return this;
        }

        /** custom view */
        public b_2 b(View view) {
            p = view;
            return this;
        }
    }
}
