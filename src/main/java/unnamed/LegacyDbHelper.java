/*
 * Opens a version-1 SQLite file with no schema of its own and removes its contents: tables lists
 * the user tables from sqlite_master, and the two clear methods either drop each one or delete all
 * its rows.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The account SDK's old database, which held the data of the former key store; migration empties it.
 */
public class LegacyDbHelper extends SQLiteOpenHelper {

    public LegacyDbHelper(Context context) {
        super(context, "lenovoid_legacy.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static List<String> tables(SQLiteDatabase db) {
        List<String> names = new ArrayList<>();
        // System tables named sqlite_% and the android_metadata table are left out, so neither
        // clear method touches them.
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null);
        try {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        } finally {
            c.close();
        }
        return names;
    }

    /** Drops every table. */
    public void clearLegacyTables(SQLiteDatabase db) {
        for (String table : tables(db)) {
            // Double quotes inside a name are doubled and the whole name is wrapped in quotes, so
            // a table called a"b is written as "a""b".
            db.execSQL("DROP TABLE IF EXISTS \"" + table.replace("\"", "\"\"") + "\"");
        }
    }

    /** Deletes every row that is left. */
    public void clearLegacyRecords(SQLiteDatabase db) {
        for (String table : tables(db)) {
            db.delete("\"" + table.replace("\"", "\"\"") + "\"", null, null);
        }
    }
}
