package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Cache for a single compiled statement. Only one caller can hold the shared statement at a time;
 * other callers get a freshly compiled one.
 */
public abstract class StatementCache {

    public final AppDatabase dbHelper;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public volatile PreparedStatementWrapper cachedStatement;

    public StatementCache(AppDatabase dbHelper) {
        this.dbHelper = dbHelper;
    }

    /** Returns the SQL to prepare. */
    public abstract String createSql();

    /** Returns the shared statement if it is free, otherwise a newly compiled one. */
    public PreparedStatementWrapper acquire() {
        dbHelper.checkAccess();
        PreparedStatementWrapper stmt;
        // Only the caller that switches inUse from false to true gets the shared statement. It is
        // compiled on first use.
        if (inUse.compareAndSet(false, true)) {
            if (cachedStatement == null) {
                String sql = createSql();
                dbHelper.checkAccess();
                dbHelper.checkWritable();
                SqliteConnection conn = (SqliteConnection) dbHelper.openHelper.getWritableDatabase();
                cachedStatement = new PreparedStatementWrapper(conn.database.compileStatement(sql));
            }
            stmt = cachedStatement;
        } else {
            String sql = createSql();
            dbHelper.checkAccess();
            dbHelper.checkWritable();
            SqliteConnection conn = (SqliteConnection) dbHelper.openHelper.getWritableDatabase();
            stmt = new PreparedStatementWrapper(conn.database.compileStatement(sql));
        }
        return stmt;
    }

    /** Frees the shared statement for reuse. */
    public void release(PreparedStatementWrapper stmt) {
        // Only releasing the shared statement clears inUse. Passing any other statement leaves the
        // shared one held.
        if (stmt == cachedStatement) {
            inUse.set(false);
        }
    }
}
