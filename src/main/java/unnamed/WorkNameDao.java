package unnamed;

/**
 * Holds the database and one insert adapter built on that same database.
 */
public final class WorkNameDao implements WorkDao {
    public final RoomDatabase database;
    public final WorkNameInsertAdapter insertAdapter;

    public WorkNameDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new WorkNameInsertAdapter(database);
    }
}
