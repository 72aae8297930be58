/*
 * Holds one android SQLiteStatement in a final field and adds no behavior; the import refers to
 * android's class, not this package's interface of the same name.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

/**
 * A statement compiled on an android database, as StatementCache hands it out.
 */
public final class PreparedStatementWrapper {
    public final SQLiteStatement statement;

    public PreparedStatementWrapper(SQLiteStatement statement) {
        this.statement = statement;
    }
}
