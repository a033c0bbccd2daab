package calrivan.screenmirroring.castbrowser.screenmirror;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The device's media store for tests: it answers every query with the rows a test put in, in the
 * order they were put in, through SQLite, so the query's selection and arguments apply. It keeps
 * the cursors it hands out, so a test can see that the app closed them.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Static, so rows a test adds before the provider is set up are the ones it answers with.
     * onCreate clears only the cursors, so each test must clear the rows itself.
     */
    public static final List<ContentValues> rows = new ArrayList<>();
    public static final List<Cursor> cursors = new ArrayList<>();

    /**
     * Takes column, value, column, value and so on. Every value is stored as its String.valueOf
     * text, so the number 100 is stored as "100". An odd count throws on the last column name.
     */
    public static void add(Object... columnsAndValues) {
        ContentValues row = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            row.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        }
        rows.add(row);
    }

    public static boolean allCursorsClosed() {
        for (Cursor cursor : cursors) {
            if (!cursor.isClosed()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The table gets every projected column plus every column any row sets, so a projected
        // column no row has still exists and reads as null. The set drops duplicate names, which
        // would otherwise break the create statement.
        Set<String> columns = new LinkedHashSet<>(Arrays.asList(projection));
        for (ContentValues row : rows) {
            columns.addAll(row.keySet());
        }
        // A fresh in-memory database on every query, so rows added after one query show up in the
        // next.
        SQLiteDatabase media = SQLiteDatabase.create(null);
        media.execSQL("create table media (" + String.join(", ", columns) + ")");
        for (ContentValues row : rows) {
            media.insert("media", null, row);
        }
        // sortOrder is not passed on; rows come back in insertion order.
        Cursor cursor = media.query("media", projection, selection, selectionArgs, null, null, null);
        cursors.add(cursor);
        return cursor;
    }

    @Override
    public boolean onCreate() {
        cursors.clear();
        return true;
    }

    @Override
    public String getType(Uri uri) {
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
