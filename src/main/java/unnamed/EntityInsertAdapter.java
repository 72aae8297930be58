/*
 * Abstract insert adapter tied to one AppDatabase. Subclasses supply the insert SQL and write one
 * entity's fields into a compiled SQLiteStatement.
 */
package unnamed;

/**
 * Inserts entities into one table of a database: the insert SQL and how one entity binds to it.
 */
public abstract class EntityInsertAdapter {
    public final AppDatabase database;

    public EntityInsertAdapter(AppDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public abstract void bind(SQLiteStatement statement, Object entity);
}
