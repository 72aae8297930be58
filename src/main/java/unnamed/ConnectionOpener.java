/*
 * Wraps a SQLiteOpenHelper so that callers get a SqliteConnection instead of a raw database.
 */
package unnamed;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens connections to the database of an android SQLiteOpenHelper.
 */
public final class ConnectionOpener {
    public final SQLiteOpenHelper helper;

    public ConnectionOpener(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public SqliteConnection getWritableDatabase() {
        // Each call makes a new wrapper; the helper may create or upgrade the database the first
        // time it is opened.
        return new SqliteConnection(helper.getWritableDatabase());
    }
}
