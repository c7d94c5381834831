/*
 * Opens the app's SQLite database, first seeding it by copying a prebuilt file from the APK's
 * assets into the app's database directory. getWritableDatabase does the copy only when no file
 * exists at the database path yet, then hands over to SQLiteOpenHelper to open it. onCreate does
 * nothing.
 */
package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the app database, first copying the prebuilt one from assets/databases/ when the app has
 * none yet.
 */
public abstract class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "CriminalLawAct1967.db";
    public static final int DATABASE_VERSION = 1;

    private final Context assetContext;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.assetContext = context;
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        // The copy depends only on whether a file exists at this path. Once any file is there,
        // whether copied or created by the superclass, the asset is not copied again.
        File file = assetContext.getDatabasePath(DATABASE_NAME);
        if (!file.exists()) {
            try {
                // Creates the databases directory on a fresh install, where it may not exist yet.
                file.getParentFile().mkdirs();
                InputStream in = assetContext.getAssets().open("databases/" + DATABASE_NAME);
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int n;
                // Copies in 8 KB chunks until read returns no bytes or -1 at the end of the
                // stream.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                out.close();
                in.close();
            } catch (IOException e) {
                // Rethrown unchecked, so getWritableDatabase fails at once when the asset cannot
                // be copied.
                throw new IllegalStateException("Cannot copy the prebuilt database", e);
            }
        }
        return super.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }
}
