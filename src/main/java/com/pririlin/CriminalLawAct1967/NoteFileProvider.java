/*
 * Content provider that only opens files. It maps the last path segment of a requested uri to a
 * file of that name in the app's cache directory, and returns a read-only descriptor. Every file
 * is reported as HTML. query and insert return null, and delete and update return 0.
 */
package com.pririlin.CriminalLawAct1967;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Serves content://com.pririlin.CriminalLawAct1967/<file>: the note file ShowPersonalNotesPager
 * writes to the cache dir for sharing, read-only.
 */
public class NoteFileProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // Returns true because no setup is needed before opening files.
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(getContext().getCacheDir(), uri.getLastPathSegment());
        // The requested mode is ignored. This throws FileNotFoundException when the cache has no
        // such file.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // The same type is returned for every uri, so receivers treat any shared file as HTML.
        return "text/html";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
