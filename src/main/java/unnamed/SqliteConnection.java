/*
 * Holds one android SQLiteDatabase in a final field and adds no behavior; it neither opens nor
 * closes the database.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * An open android database.
 */
public final class SqliteConnection {
    public final SQLiteDatabase database;

    public SqliteConnection(SQLiteDatabase database) {
        this.database = database;
    }
}
