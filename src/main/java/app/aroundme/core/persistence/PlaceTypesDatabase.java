/*
 * SQLite helper for the user's place types: one table of names keyed by an autoincrementing id.
 * insert appends a row, and getPlaceTypes reads every name back ordered by that id, which is
 * insertion order.
 */
package app.aroundme.core.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The place types listed on the home tab, in the order they were added.
 */
public class PlaceTypesDatabase extends SQLiteOpenHelper {

    public PlaceTypesDatabase(Context context) {
        super(context, "place_types.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE place_types (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(String placeType) {
        ContentValues values = new ContentValues();
        values.put("name", placeType);
        // The same name can be added twice and gets its own row, since name has no unique
        // constraint.
        getWritableDatabase().insert("place_types", null, values);
    }

    public List<String> getPlaceTypes() {
        List<String> placeTypes = new ArrayList<>();
        // try-with-resources closes the cursor even when reading throws; an empty table gives an
        // empty list.
        try (Cursor cursor = getReadableDatabase().query("place_types", new String[]{"name"},
                null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                placeTypes.add(cursor.getString(0));
            }
        }
        return placeTypes;
    }
}
