/*
 * Holds the database and a WorkName insert adapter built from that same database.
 */
package unnamed;

public final class WorkNameDao implements WorkDao {
    public final AppDatabase database;
    public final WorkNameInsertAdapter insertAdapter;

    public WorkNameDao(AppDatabase database) {
        this.database = database;
        this.insertAdapter = new WorkNameInsertAdapter(database);
    }
}
